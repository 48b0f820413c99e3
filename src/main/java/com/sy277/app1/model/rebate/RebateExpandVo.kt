package com.sy277.app1.model.rebate

/**
 * The row that expands or collapses the user's rebate games; expand tells which it shows.
 */
class RebateExpandVo(var expand: Boolean)
