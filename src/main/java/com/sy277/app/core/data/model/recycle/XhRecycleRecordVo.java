/*
 * Read-only record of one recycled sub-account as the payload gives it. No field has a setter, so
 * a missing key reads as null or 0.
 */
package com.sy277.app.core.data.model.recycle;

/**
 * One recycled sub-account: the game, the account, what it was paid and whether it can still be
 * redeemed (can_ransom 1).
 */
public class XhRecycleRecordVo {
    private String rid;
    private long add_time;
    private String gameicon;
    private String gamename;
    private String xh_showname;
    private String xh_username;
    private String rmb_total;
    /**
     * Held as an int while rmb_total stays a string, so the two amounts need different handling
     * when shown.
     */
    private int hs_gold_total;
    /**
     * Test it against 1, as the class header says. Any other value, including the 0 a missing key
     * leaves, reads as not redeemable.
     */
    private int can_ransom;

    public String getRid() {
        return rid;
    }

    public long getAdd_time() {
        return add_time;
    }

    public String getGameicon() {
        return gameicon;
    }

    public String getGamename() {
        return gamename;
    }

    public String getXh_showname() {
        return xh_showname;
    }

    public String getXh_username() {
        return xh_username;
    }

    public String getRmb_total() {
        return rmb_total;
    }

    public int getHs_gold_total() {
        return hs_gold_total;
    }

    public int getCan_ransom() {
        return can_ransom;
    }
}
