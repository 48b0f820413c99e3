package com.sy277.app1.model.main.recommend

/**
 * A table plaque of tp_type 3: a background picture with pages of its games.
 */
class CPG(var data: TablePlaqueVo)
