/*
 * Holds one game shown in a limited-discount block. Its fields are a subset of
 * RecommendGenreGameVo's, without labels, coupon flag or download URLs. Strings start empty and
 * is_flash starts at 0.
 */
package com.sy277.app1.model.main.recommend

class RecommendLimitDiscountGameItem {
    var client_type: String? = ""
    var discount: String? = ""
    var flash_discount: String? = ""
    var flash_discount_endtime: String? = ""
    var game_summary: String? = ""
    var game_type: String? = ""
    var gameicon: String? = ""
    var gameid: String? = ""
    var gamename: String? = ""
    var gameshort: String? = ""
    var genre_str: String? = ""
    var hide_discount_label: String? = ""
    var is_flash: Int? = 0
    var offline: String? = ""
    var online_time: String? = ""
    var payrate: String? = ""
    var video_pic: String? = ""
    var video_url: String? = ""
}
