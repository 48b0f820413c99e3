package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.game.GameInfoVo

/**
 * 游戏首页的中的热门游戏列表(data)
 */
class HotGameVo(
    var data: List<GameInfoVo>
)
