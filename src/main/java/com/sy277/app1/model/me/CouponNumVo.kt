/*
 * Extends BaseVo with a nullable CouponNumInfo payload that starts as null.
 */
package com.sy277.app1.model.me

import com.sy277.app.core.data.model.BaseVo

class CouponNumVo : BaseVo(){
    var data:CouponNumInfo?=null
}
