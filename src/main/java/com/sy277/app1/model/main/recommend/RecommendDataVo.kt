/*
 * Gathers each section of the recommend page payload: pages, sliders, notices, trades, genres,
 * menus, guides and a plaque. Every section field starts null, so callers must check each one
 * before use; only module_line_num has a non-null default.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.banner.BannerVo
import com.sy277.app.core.data.model.mainpage.LunBoGongGao
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameListVo
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo
import com.sy277.app1.model.game.GameGuideItemVo

class RecommendDataVo {
    var content_34: RecommendLimitDiscountVo? = null
    var module_line_num: Int? = 3
    var index_page_tj: RecommendPage? = null
    var index_page_fl: RecommendPage? = null
    var index_page_new: RecommendPage? = null
    var index_page_zk: RecommendPage? = null
    var index_page_hot: BoutiqueGameListVo? = null
    var slider_list_2: List<Slider2>? = null
    var slider_list: List<BannerVo>? = null
    var luobogonggao: List<LunBoGongGao>? = null
    var trade_list: List<TradeGoodInfoVo>? = null
    /**
     * Holds several RecommendPage entries in one list, unlike the single-page index_page_ fields
     * above.
     */
    var game_manage_1234: List<RecommendPage>? = null
    var recommend_genre:RecommendGenre? = null
    var icon_menu_list: IconMenuBean? = null
    var strategy_list: List<GameGuideItemVo>? = null
    var table_plaque: TablePlaque? = null
}
