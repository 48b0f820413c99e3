/*
 * Groups GameInfoVo entries under a time_lable string; both default to empty.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.game.GameInfoVo

class GameFirstGroupVo {
    var time_lable: String? = ""
    var list: List<GameInfoVo>? = ArrayList()
}
