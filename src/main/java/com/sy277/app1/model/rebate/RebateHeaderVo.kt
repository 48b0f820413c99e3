package com.sy277.app1.model.rebate

/**
 * Marks the header row of the rebate list.
 */
class RebateHeaderVo
