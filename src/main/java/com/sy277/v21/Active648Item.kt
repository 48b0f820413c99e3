/*
 * Holds one listed game with an optional card and copies it into a GameInfoVo.
 */
package com.sy277.v21

import com.sy277.app.core.data.model.game.GameInfoVo

data class Active648Item(
    var game_download_url: String? = "",
    var genre_str: String? = null,
    var gameicon: String? = "",
    var gamename: String? = "",
    var gameid: Int? = 0,
    var game_type: Int? = 0,
    var cardid: String? = "",
    var cardinfo: Active64Card? = null,
    var client_size: String? = null,
    var client_package_name: String? = null
) {
    fun toGameInfo() = GameInfoVo().also {
        // A null id or game_type becomes -1 here, not the 0 default.
        it.gameid = gameid ?: -1
        it.game_download_url = game_download_url
        it.client_package_name = client_package_name
        // A null or non-numeric size becomes 0f, so "12.5" gives 12.5f and "abc" gives 0f.
        it.client_size = client_size?.toFloatOrNull() ?: 0f
        it.game_type = game_type ?: -1
        it.gameicon = gameicon
        it.gamename = gamename
    }
}
