package com.sy277.app.core.data.model.mainpage

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

/**
 * One scrolling announcement on the home page; a tap jumps through its page_type and param.
 */
class LunBoGongGao : AppBaseJumpInfoBean() {
    /**
     * All three may be null; page_type and param come from the parent.
     */
    var pic: String? = null
    var title: String? = null
    var intro: String? = null
}
