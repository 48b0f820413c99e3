/*
 * Pairs a nullable GameGuideItemVo info with a nullable GameInfoVo gameinfo.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.game.GameInfoVo

class GameGuideDetailVo {
    var info: GameGuideItemVo? = null
    var gameinfo: GameInfoVo? = null
}
