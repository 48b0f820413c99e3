/*
 * Holds eight nullable TablePlaqueVo slots, numbered 1 to 8, under the index.f_zk_table_plaque_N
 * keys. The existing labels for slots 5 to 8 repeat those for slots 1 to 4 in the same order.
 */
package com.sy277.app1.model.main.recommend

/**
 * Every slot defaults to null, so a slot absent from the payload stays null and must be checked
 * before use.
 */
class LDTablePlaque {
    /**
     * 开服表 index.f_zk_table_plaque_1
     */
    var f_zk_table_plaque_1: TablePlaqueVo? = null

    /**
     * 礼包 index.f_zk_table_plaque_2
     */
    var f_zk_table_plaque_2: TablePlaqueVo? = null

    /**
     * BT类游戏 index.f_zk_table_plaque_3
     */
    var f_zk_table_plaque_3: TablePlaqueVo? = null

    /**
     * 手游排行 index.f_zk_table_plaque_4
     */
    var f_zk_table_plaque_4: TablePlaqueVo? = null

    /**
     * 开服表 index.f_zk_table_plaque_5
     */
    var f_zk_table_plaque_5: TablePlaqueVo? = null

    /**
     * 礼包 index.f_zk_table_plaque_6
     */
    var f_zk_table_plaque_6: TablePlaqueVo? = null

    /**
     * BT类游戏 index.f_zk_table_plaque_7
     */
    var f_zk_table_plaque_7: TablePlaqueVo? = null

    /**
     * 手游排行 index.f_zk_table_plaque_8
     */
    var f_zk_table_plaque_8: TablePlaqueVo? = null
}
