package com.sy277.app.core.data.model.transaction;

/**
 * One goods item of the trading market: a game account put up for sale, as the goods lists, the
 * trade records and the home trade card receive it.
 */
public class TradeGoodInfoVo {
    /**
     * gid and gameid are strings here, while TransferGameListVo gives gameid as an int; convert
     * one side before matching them.
     */
    private String gid;
    private String gameid;
    private String game_type;
    private String gamename;
    private String goods_pic;
    private String goods_title;
    private String goods_price;
    /**
     * Listing time (or deal time once sold), in seconds.
     */
    private long show_time;
    private String xh_pay_total;
    /**
     * Days since the sub-account was created.
     */
    private Integer cdays;
    /**
     * 1 pending review, 2 in review, 3 on sale, 4 trading, 5 bought, 10 sold, -1 review failed,
     * -2 delisted.
     */
    private int goods_status;
    /**
     * 2: sold.
     */
    private int isSelled;
    /**
     * 1: the record is the current user's own goods.
     */
    private int is_seller;
    /**
     * 1: the game no longer supports account trading.
     */
    private int game_is_close;
    private String fail_reason;
    /**
     * End of the payment period, in milliseconds.
     */
    private long endTime;

    public String getGid() {
        return gid;
    }

    public String getGameid() {
        return gameid;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public String getGoods_price() {
        return goods_price;
    }

    /**
     * Seconds, unlike getEndTime in milliseconds: multiply by 1000 before comparing, so 1600000000
     * s becomes 1600000000000 ms.
     */
    public long getShow_time() {
        return show_time;
    }

    public String getXh_pay_total() {
        return xh_pay_total;
    }

    /**
     * Boxed, so it may be null; assigning it to an int then throws NullPointerException.
     */
    public Integer getCdays() {
        return cdays;
    }

    /**
     * The codes do not follow the trade's order (10 comes after 5, and -1, -2 end it), so test
     * exact values, not ranges.
     */
    public int getGoods_status() {
        return goods_status;
    }

    public int getIsSelled() {
        return isSelled;
    }

    public int getIs_seller() {
        return is_seller;
    }

    public int getGame_is_close() {
        return game_is_close;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public long getEndTime() {
        return endTime;
    }
}
