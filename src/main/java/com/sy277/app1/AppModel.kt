/*
 * Holds process-wide, in-memory state shared across screens. This includes cached lists from
 * server responses, the home recommendation data, the last event timestamp, device advertising ids
 * and region and download flags. Values are written and read through plain getters and setters
 * with no persistence, so they are lost when the process dies. firstGameType is derived from the
 * cached frame list.
 */
package com.sy277.app1

import com.sy277.app.core.data.model.InitDataVo
import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app1.model.main.recommend.RecommendIndexVo
import com.sy277.v21.data.VideoItemBean

object AppModel {
    /**
     * Game type codes. 1234 marks the recommendation tab, and all other values are real game types
     * read by firstGameType.
     */
    private var frame: List<Int>? = null
    private var extendMenu: List<InitDataVo.MenuItem>? = null
    private var videoCache: List<VideoItemBean>? = null
    private var couponCache: List<CouponListVo.DataBean>? = null
    private var recommendDataVo: RecommendIndexVo? = null//首页热门推荐数据缓存
    private var lastEvent: Long = 0 //最后一次获取到的事件记录
    /**
     * Starts as an empty string rather than null. It changes only through setOAID.
     */
    var oAID: String? = ""
        private set
    var gAADID: String? = ""
        private set
    /**
     * Public and writable from anywhere, unlike isChinaIP, whose setter is private behind
     * setChinaIP.
     */
    var isDownloadNeedLogin = true
    var isChinaIP = true
        private set

    fun getCouponCache(): List<CouponListVo.DataBean>? {
        return couponCache
    }

    fun setCouponCache(couponCache: List<CouponListVo.DataBean>?) {
        AppModel.couponCache = couponCache
    }

    fun getVideoCache(): List<VideoItemBean>? {
        return videoCache
    }

    fun setVideoCache(videoCache: List<VideoItemBean>?) {
        AppModel.videoCache = videoCache
    }

    fun getLastEvent(): Long {
        return lastEvent
    }

    fun setLastEvent(lastEvent: Long) {
        AppModel.lastEvent = lastEvent
    }

    // 1234 推荐
    // 1 手游(默认)
    val firstGameType: Int
        get() {
            // For example, a frame of [1234, 3, 1] returns 3, and a null or empty frame falls
            // through to 1.
            for (gameType in frame ?: mutableListOf()) { // 找到第一个非 1234（即非推荐）的游戏类型
                if (gameType != 1234) {
                    return gameType
                }
            }
            // 如果 frame 中全是 1234 或为空，则返回默认值 1（即手游）
            return 1
        }

    /**
     * A null value is ignored, so a previously stored OAID survives. A non-null value is also
     * printed to standard output.
     */
    fun setOAID(value: String?) {
        value?.let {
            println("OAID : $value")
            oAID = it
        }
    }

    /**
     * Unlike setOAID, this accepts null and overwrites the stored value.
     */
    fun setGAADID(s: String?) {
        gAADID = s
    }

    fun getFrame(): List<Int>? {
        return frame
    }

    fun setFrame(frame: List<Int>?) {
        AppModel.frame = frame
    }

    fun getExtendMenu(): List<InitDataVo.MenuItem>? {
        return extendMenu
    }

    fun setExtendMenu(extendMenu: List<InitDataVo.MenuItem>?) {
        AppModel.extendMenu = extendMenu
    }

    fun getRecommendDataVo(): RecommendIndexVo? {
        return recommendDataVo
    }

    fun setRecommendDataVo(recommendDataVo: RecommendIndexVo?) {
        AppModel.recommendDataVo = recommendDataVo
    }

    fun setChinaIP(chinaIP: Boolean) {
        isChinaIP = chinaIP
    }
}
