/*
 * Pairs a BaseVo response with a LimitDiscountContainerDataVo payload that starts null.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.BaseVo

class LimitDiscountContainerVo: BaseVo() {
    var data: LimitDiscountContainerDataVo? = null
}
