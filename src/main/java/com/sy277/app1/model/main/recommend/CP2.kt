package com.sy277.app1.model.main.recommend

/**
 * A table plaque of tp_type 2: the small cover card.
 */
class CP2(var data: TablePlaqueVo)
