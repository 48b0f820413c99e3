/*
 * Holds the home page payload as plain mutable fields. Every list defaults to an empty ArrayList,
 * so a missing list reads as empty rather than null. bt_banner_menu, flash_discount_list_v2 and
 * tp_data_top default to null instead.
 */
package com.sy277.app1.core.data.model.game

import com.sy277.app.core.data.model.banner.BannerVo
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.mainpage.LunBoGongGao
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameVo
import com.sy277.app1.model.main.recommend.RecommendPage
import com.sy277.app1.model.main.recommend.TablePlaqueVo

/**
 * 首页数据
 */
class HomePageData {
    var slider_list: List<BannerVo> = ArrayList()// 焦点图
    var play_list: List<GameInfoVo> = ArrayList()// 新游预约区
    var hot_list: List<GameInfoVo> = ArrayList()// 热门榜单
    var newest_list: List<GameInfoVo> = ArrayList()// 新游首发
    var list: List<GameInfoVo> = ArrayList()// 推荐
    var luobogonggao: List<LunBoGongGao> = ArrayList()// 文字公告
    var recommend_list: List<BoutiqueGameVo> = ArrayList()// 猜你喜欢列表
    var bt_banner_menu: BtEnterMenuVo? = null// BT游戏入口栏目列表
    /**
     * Nullable despite its default of 0, so readers must handle null as well as 0 and 1.
     */
    var is_cache: Int? = 0// 0：非缓存,1：缓存
    var user_today_signed: Int? = 0// 0：今日未登录,1：今日已登录
    var max_gameid: String = "" // 最大的游戏id需要写入到用户配置中
    var flash_discount_list_v2: List<RecommendPage>? = null
    var tp_data_top: List<TablePlaqueVo>? = null// 首页顶部大板块
}
