/*
 * Serializable description of a game download. from() copies name, package, URL, icon and id from
 * GameInfoVo in constructor order, and sets rawApk to the negation of ApkDBHelper's checkNeed
 * result for that game id.
 */
package com.sy277.app.core.view.game

import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.v24.ApkDBHelper
import java.io.Serializable

class DownloadBean(
    var name: String? = "",
    var packageName: String? = "",
    var url: String? = "",
    var icon: String? = "",
    var gameId: Int? = 0,
    var rawApk: Boolean = false
) : Serializable {

    companion object {
        fun from(vo: GameInfoVo): DownloadBean {
            return DownloadBean(
                vo.gamename, vo.client_package_name, vo.game_download_url, vo.gameicon,
                vo.gameid, !ApkDBHelper.getInstance().checkNeed(vo.gameid)
            )
        }
    }

}
