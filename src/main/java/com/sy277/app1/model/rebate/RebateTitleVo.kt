package com.sy277.app1.model.rebate

/**
 * A section title row of the rebate list.
 */
class RebateTitleVo(var name: String)
