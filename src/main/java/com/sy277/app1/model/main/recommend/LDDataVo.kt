/*
 * Gathers the home page sections into one payload. Every section is nullable and defaults to null,
 * so callers must check each one before use.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.banner.BannerVo
import com.sy277.app.core.data.model.mainpage.LunBoGongGao
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameListVo

class LDDataVo {
    var slider_list: List<BannerVo>? = null //轮播列表

    /**
     * Holds the eight numbered plaque slots defined in LDTablePlaque.
     */
    var f_zk_table_plaque: LDTablePlaque? = null

    var f_zk_tj: BoutiqueGameListVo? = null

    var recommend_genre: RecommendGenre? = null

    var f_zk_game_manage: List<RecommendPage>? = null

    var luobogonggao: List<LunBoGongGao>? = null
}
