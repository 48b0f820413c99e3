package com.sy277.app.core.data.model.recycle;

/**
 * One sub-account that can be recycled: its name, what it was topped up with and the coins that
 * recycling it brings.
 */
public class XhRecycleItemVo {
    private String xh_username;
    private String xh_showname;
    /**
     * Both amounts are text as the server sends them; parse before any arithmetic, and allow for
     * null.
     */
    private String rmb_total;
    private String recycle_gold;

    public String getXh_username() {
        return xh_username;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public String getRmb_total() {
        return rmb_total;
    }

    public String getRecycle_gold() {
        return recycle_gold;
    }
}
