/*
 * Holds one video-feed entry's game, media, coupon, like and comment fields and turns the
 * install-related subset into a GameInfoVo. Every property is nullable but has a default.
 */
package com.sy277.v21.data

import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app.core.data.model.game.GameInfoVo

data class VideoItemBean(
    var gameid: Int? = 0,//游戏id
    var lb_sort: String? = "",//排序
    var gamename: String? = "",//游戏名称
    var gameshort: String? = "",//游戏简称
    var game_type: Int? = 0,//游戏类型
    var gameicon: String? = "",//图标
    var client_type: String? = "",//客户端类型
    var video_pic: String? = "",//视频图
    var video_url: String? = "",//视频地址
    var genre_str: String? = "",//类型
    var payrate: String? = "",
    var online_time: String? = "",
    var game_summary: String? = "",//游戏简介
    var offline: Int? = 0,//是否下架
    var has_coupon: Int? = 0,//是否有优惠券
    var game_labels: List<GameInfoVo.GameLabelsBean>? = null,//游戏标签
    var max_rate: Int? = 0,
    var first_label: GameInfoVo.GameLabelsBean? = null,
    var client_package_name: String? = "",//版本包名
    var client_version_code: String? = "",//版本code
    var client_size: String? = "",//游戏大小
    var client_version_name: String? = "",//版本名称
    var label_name: String? = "",
    var coupon_list: List<CouponListVo.DataBean>? = null,//优惠券
    var is_favorite: Int? = 0,//是否点赞
    var favorite_count: Int? = 10265,//点赞数
    var comment_list: MutableList<VideoCommentBean?>? = null,//评论
    var comment_count: Int? = 0,//评论数
    var game_download_url: String? = "",//直接下载地址，用于安装
) {
    /**
     * Builds a new GameInfoVo from seven fields only: id, download URL, package name, size, type,
     * icon and name. Video, coupon and comment data are not carried over.
     */
    fun toGameInfo(): GameInfoVo {
        val info = GameInfoVo()
        info.gameid = this.gameid ?: -1
        info.game_download_url = game_download_url
        info.client_package_name = client_package_name
        // Parses the size text as a float. Null or non-numeric text such as "12MB" gives 0f, while
        // "12.5" gives 12.5f.
        info.client_size = client_size?.toFloatOrNull() ?: 0f
        info.game_type = this.game_type ?: -1
        info.gameicon = gameicon
        info.gamename = gamename
        return info
    }
}
