/*
 * Holds one game entry in a recommended genre, with its identity, texts, discount, media, client
 * download details and flash-sale state. String fields start empty, the label list starts as an
 * empty ArrayList and is_flash starts at 0, yet every field stays nullable.
 */
package com.sy277.app1.model.main.recommend

import java.util.ArrayList

class RecommendGenreGameVo {
    var genre_str: String? = ""
    var id: String? = ""
    var content_id: String? = ""
    var gameicon: String? = ""
    var gameid: String? = ""
    var gamename: String? = ""
    var gameshort: String? = ""
    var game_summary: String? = ""
    var discount: String? = ""
    var payrate: String? = ""
    var max_rate: String? = ""
    var online_time: String? = ""
    var video_url: String? = ""
    var video_pic: String? = ""
    var game_type: String? = ""
    var game_labels: List<RecommendLabel>? = ArrayList()
    var client_package_name: String? = ""
    var android_url: String? = ""
    var ios_url: String? = ""
    var client_size: String? = ""
    var client_version_name: String? = ""
    var client_type: String? = ""
    var client_version_code: String? = ""
    var pic_url: String? = ""
    /**
     * This is the only numeric field here; other flags such as offline and has_coupon are strings.
     */
    var is_flash: Int?=0
    var flash_discount_endtime: String? = ""
    var flash_discount: String? = ""
    var offline: String? = ""
    var hide_discount_label: String? = ""
    var has_coupon:String? = ""
}
