/*
 * Extends BaseVo with a nullable PlusDayBean payload that stays null until set.
 */
package com.sy277.app1.model.plus

import com.sy277.app.core.data.model.BaseVo

class PlusDayDataVo : BaseVo() {
    var data: PlusDayBean? = null
}
