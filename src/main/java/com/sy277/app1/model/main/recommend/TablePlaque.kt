/*
 * Groups eight independent TablePlaqueVo slots under fixed numbered properties; any slot may stay
 * null, and nothing here orders or validates them.
 */
package com.sy277.app1.model.main.recommend

class TablePlaque {
    var table_plaque_1: TablePlaqueVo? = null
    var table_plaque_2: TablePlaqueVo? = null
    var table_plaque_3: TablePlaqueVo? = null
    var table_plaque_4: TablePlaqueVo? = null
    var table_plaque_5: TablePlaqueVo? = null
    var table_plaque_6: TablePlaqueVo? = null
    var table_plaque_7: TablePlaqueVo? = null
    var table_plaque_8: TablePlaqueVo? = null
}
