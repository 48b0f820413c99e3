/*
 * One menu entry with a numeric id and a title, both nullable.
 */
package com.sy277.app1.model.main.recommend

data class IconMenuListItem(
    var menu_id: Int? = 0,       //1、2、3、4、5、6、7、8、9、...
    var title: String? = "", //开服表、精品游戏、新游预告、大成就...
)
