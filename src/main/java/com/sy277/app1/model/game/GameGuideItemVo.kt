/*
 * Flat holder of twenty-one nullable properties, where each String defaults to an empty string and
 * each Int or Long defaults to zero, though any can still be set to null.
 */
package com.sy277.app1.model.game

class GameGuideItemVo {
    var pic: String? = ""
    var fabutime: Long? = 0
    var news_id: Int? = 0
    var title: String? = ""
    var title2: String? = ""
    var xiaobian: String? = ""
    var content: String? = ""
    var id: Int? = 0
    var typeid: Int? = 0
    var iszhiding: Int? = 0
    var zhidingtimebegin: Long? = 0
    var zhidingtimeend: Long? = 0
    var hits: Int? = 0
    var titlecolor: String? = ""
    var laiyuan: String? = ""
    var redirect: String? = ""
    var gameid: Int? = 0
    /**
     * Unlike the Int gameid above, gameids is a String.
     */
    var gameids: String? = ""
    var begintime: Long? = 0
    var endtime: Long? = 0
    var extend_1: String? = ""
}
