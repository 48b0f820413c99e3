/*
 * Holds a limited-discount container's texts, images and game list; fields are nullable but start
 * non-null, with extend_endtime at "0".
 */
package com.sy277.app1.model.main.recommend

import java.util.ArrayList

class LimitDiscountContainerDataVo {
    var title: String? = ""
    var description: String? = ""
    var banner_pic: String? = ""
    var pic_url: String? = ""
    var game_type: String? = ""
    var labels: String? = ""
    var extend_endtime: String? = "0"
    var list: List<LimitDiscountContainerDataGameVo>? = ArrayList()
}
