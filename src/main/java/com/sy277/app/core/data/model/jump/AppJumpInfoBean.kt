package com.sy277.app.core.data.model.jump

/**
 * A jump built in the app from a page type and its arguments; subclasses add display fields.
 */
open class AppJumpInfoBean(page_type: String?, param: ParamBean?) : AppBaseJumpInfoBean(page_type, param)
