/*
 * Holds a nullable list of StrategyGameGuideItemVo entries, null by default.
 */
package com.sy277.app1.model.game

class GuideHeaderVo {
    var list: List<StrategyGameGuideItemVo>? = null
}
