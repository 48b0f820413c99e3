package com.sy277.app.core.data.model.rebate;

/**
 * The row the rebate list shows when it has nothing to show.
 */
public class RebateEmptyDataVo {
}
