/*
 * Response wrapper extending BaseVo, whose data payload defaults to null.
 */
package com.sy277.v21

import com.sy277.app.core.data.model.BaseVo

data class Active648Data(
    var data: Active648DataBean? = null
) : BaseVo()
