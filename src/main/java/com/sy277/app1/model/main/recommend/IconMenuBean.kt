/*
 * Groups a titled, aliased menu with its item list and a picture URL.
 */
package com.sy277.app1.model.main.recommend

data class IconMenuBean(
    var alias: String? = null,    //bt或0.1bt或fs
    var title: String? = null,    //折扣游戏,搬砖游戏
    var list: List<IconMenuListItem>? = null, //开服表、精品游戏、新游预告、大成就...
    var pic_url: String? = "",
)
