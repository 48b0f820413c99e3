/*
 * Carries two nullable lists, of GameGuideItemVo and of StrategyGameGuideItemVo.
 */
package com.sy277.app1.model.game

class GameGuideDataVo {
    var list: List<GameGuideItemVo>? = null
    var strategy_recommend: List<StrategyGameGuideItemVo>? = null
}
