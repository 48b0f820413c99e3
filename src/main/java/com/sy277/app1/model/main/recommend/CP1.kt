package com.sy277.app1.model.main.recommend

/**
 * A table plaque of tp_type 1: the big cover card.
 */
class CP1(var data: TablePlaqueVo)
