/*
 * Holds four Int values and one String, all required by the constructor.
 */
package com.sy277.app1.model.game

class GameQaVo(
    var q: Int,
    var a: Int,
    var p: Int,
    var ps: String,
    var gameid: Int,
)
