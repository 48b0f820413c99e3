/*
 * Describes one plaque entry: its display text and images, a nested Param for its jump target, and
 * an optional list of GameItemVo games. Param.toJumpInfoBean turns that target into the shared
 * jump bean and fills any null field with a default.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

class TablePlaqueVo {

    /**
     * Defaults to 0 rather than null, unlike most fields here, though it can still be set to null.
     */
    var position: Int? = 0
    var labels: String? = null
    var title: String? = null
    var title2: String? = null
    var title2_color: String? = null
    var background: String? = null
    var pic: String? = null
    var page_type: String? = null
    var tp_type:Int?=null
    var param:Param?=null
    var game_items: MutableList<GameItemVo>? = null

    class Param {
        var game_type: Int? = null
        var gameid: Int? = null
        var target_url: String? = null
        var game_list_id: Int? = 0
        var news_id: Int? = null

        /**
         * Builds a new ParamBean and replaces each null with a default: game_type becomes 1,
         * gameid 0 and target_url empty. The two ids become strings, so a null game_list_id gives
         * "0" and a news_id of 12 gives "12".
         */
        fun toJumpInfoBean(): AppBaseJumpInfoBean.ParamBean {
            val jumpInfoBean = AppBaseJumpInfoBean.ParamBean()
            jumpInfoBean.game_type = game_type ?: 1
            jumpInfoBean.gameid = gameid ?: 0
            jumpInfoBean.target_url = target_url ?: ""
            jumpInfoBean.game_list_id = (game_list_id ?: 0).toString()
            jumpInfoBean.newsid = (news_id?:0).toString()
            return jumpInfoBean
        }
    }

    class GameItemVo {
        var gamename: String? = null
        var gameshort: String? = null
        var gameicon: String? = null
        var video_url: String? = null
        var genre_str: String? = null
        var offline: String? = null
        var payrate: String? = null
        var gameid: String? = null
        var client_type: String? = null
        var game_type: String? = null
        var game_label: String? = null
        var game_summary: String? = null
        var hide_discount_label: Int? = 0 //是否隐藏折扣标签
        var online_time: String? = null //开服时间
        var is_flash: Int? = 0 //当前游戏是否是为闪玩游戏
        var discount: Float? = 0.0f //当前游戏闪玩折扣
        var flash_discount: Float? = 0.0f //当前游戏闪玩专属折扣
        var flash_discount_endtime: Long? = 0//闪玩游戏专属折扣结束时间戳
    }

}
