/*
 * Describes one game in a limited-discount list and converts it to the shared GameInfoVo. Most
 * fields are nullable strings that default to empty. getDisount1 chooses between the single-order
 * flash discount and the regular discount. toGameInfo parses the string id, size, type and split
 * flag into typed fields.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.game.GameInfoVo

class LimitDiscountContainerDataGameVo {
    var gameid: String? = ""
    var gamename: String? = ""
    var game_summary: String? = ""  //游戏描述 用游戏描述代替游戏简述
    var gameicon: String? = ""
    var pic: String? = ""  //预约礼包才显示的宣传图
    var video_url: String? = ""
    var video_pic: String? = ""
    var discount: String? = ""
    var payrate: String? = ""
    var gameshort: String? = ""
    var game_type: String? = ""
    var genre_str: String? =
        ""  //游戏标签(多个逗号拼接，且顺序靠后的标签优先级高；若是无折扣游戏且120天内有发放折扣券的，则和限时折扣标签同级，用黑色字体)
    var game_labels: MutableList<RecommendLabel>? = ArrayList() //游戏标签(同上，在时间显示前，几个标签，「销量最高、最多祝福」等)
    var flash_discount: String? = "" //单笔折扣
    var is_flash: Int? = 0  //是否单笔
    var flash_type: String? = "" //单笔标签
    var flash_discount_endtime: String? = "" //单笔到期时间
    var coupon_list: MutableList<CouponInfoVo>? = null  //120天内发放的折扣券
    var coupon_amount: Int? = 0
    var need_split_apk: String? = null
    var client_size: String? = ""
    var client_package_name: String? = ""
    var client_version_name: String? = ""
    var client_version_code: String? = ""
    var offline: Int? = 0
    var online_time: String? = ""
    var hide_discount_label: Int? = 0
    var game_download_url: String? = null
    var has_coupon: Int? = 0 //是否最近120发放过折扣券
    var client_type: String? = "" //设备类型（1=ios 2=android）

    /**
     * Returns flash_discount only when is_flash equals 1. A null or any other value falls back to
     * discount.
     */
    fun getDisount1(): String? {
        return if (is_flash == 1) flash_discount else discount
    }

    fun toGameInfo(): GameInfoVo {
        val data = GameInfoVo()
        // A null or unparseable id becomes -1, so "42" gives 42 and "abc" gives -1.
        data.gameid = gameid?.toIntOrNull() ?: -1
        data.game_download_url = game_download_url
        data.client_package_name = client_package_name
        // The size parses as a float and falls back to 0F, so "12.5" gives 12.5.
        data.client_size = client_size?.toFloatOrNull() ?: 0F
        data.game_type = game_type?.toIntOrNull() ?: -1
        // Falls back to 1 when the value is null or not an integer, unlike the -1 fallback used
        // for gameid and game_type.
        data.need_split_apk = need_split_apk?.toIntOrNull() ?: 1
        data.gameicon = gameicon
        data.gamename = gamename
        return data
    }
}
