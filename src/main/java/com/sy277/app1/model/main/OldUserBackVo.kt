/*
 * Model extending BaseVo whose data field holds an optional DataBean of string details plus a list
 * of coupon names, and data stays null until set.
 */
package com.sy277.app1.model.main

import com.sy277.app.core.data.model.BaseVo

class OldUserBackVo : BaseVo() {
    var data: DataBean? = null

    class DataBean {
        var mt_record_id: String?=""
        var title: String?=""
        var intergral: String?=""
        var intergral_explain: String?=""
        /**
         * Starts as an empty list rather than null, unless it is later set to null.
         */
        var coupon_names: List<String>? = ArrayList()
        var coupon_explain: String?=""
        var tip_explain: String?=""
        var content: String?=""
        var add_time: String?=""
        var begintime: String?=""
        var endtime: String?=""
        var gold: String?=""
        var gold_explain: String?=""
        var is_show_tip: String?=""
        var type_id: String?=""
        var usable: String?=""
    }
}
