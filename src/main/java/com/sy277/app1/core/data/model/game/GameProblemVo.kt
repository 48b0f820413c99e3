package com.sy277.app1.core.data.model.game

import com.sy277.app.core.data.model.game.GameInfoVo

/**
 * @description 安卓有问题的游戏
 */
class GameProblemVo(var vo: GameInfoVo?)
