/*
 * A game group whose text fields default to empty strings and whose game list defaults to null.
 */
package com.sy277.v21.data

import com.sy277.app.core.data.model.game.GameInfoVo

data class ExtendGameData(
    var alias: String? = "",
    var title: String? = "",
    var pic_url: String? = "",
    var list: MutableList<GameInfoVo>? = null
)
