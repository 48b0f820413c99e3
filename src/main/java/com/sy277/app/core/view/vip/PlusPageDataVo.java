/*
 * Groups one page's data: two counts that start at 0, plus the user's PlusInfo, a list of
 * PlusCardInfo, a pay_sort list of Integer and a RateVo, all four of which start as null. Callers
 * must null-check the object fields before use, because the constructor never fills them. Every
 * setter stores the given value or reference unchanged.
 */
package com.sy277.app.core.view.vip;

import com.sy277.app.core.data.model.transaction.TradePayDataVo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PlusPageDataVo {

    @Nullable
    private Integer get_ptb;

    @Nullable
    private Integer vip_count;

    @Nullable
    private PlusInfo user_vip;

    @Nullable
    private List<PlusCardInfo> amount_arr;

    @Nullable
    private List<Integer> pay_sort;

    @Nullable
    private TradePayDataVo.RateVo rate_arr;

    /**
     * Only the two counts get a non-null default.
     */
    public PlusPageDataVo() {
        get_ptb = 0;
        vip_count = 0;
        user_vip = null;
        amount_arr = null;
        pay_sort = null;
        rate_arr = null;
    }

    @Nullable
    public final List<PlusCardInfo> getAmount_arr() {
        return amount_arr;
    }

    @Nullable
    public final Integer getGet_ptb() {
        return get_ptb;
    }

    @Nullable
    public final List<Integer> getPay_sort() {
        return pay_sort;
    }

    @Nullable
    public final TradePayDataVo.RateVo getRate_arr() {
        return rate_arr;
    }

    @Nullable
    public final PlusInfo getUser_vip() {
        return user_vip;
    }

    @Nullable
    public final Integer getVip_count() {
        return vip_count;
    }

    public final void setAmount_arr(@Nullable List<PlusCardInfo> list) {
        this.amount_arr = list;
    }

    public final void setGet_ptb(@Nullable Integer num) {
        this.get_ptb = num;
    }

    public final void setPay_sort(@Nullable List<Integer> list) {
        this.pay_sort = list;
    }

    public final void setRate_arr(@Nullable TradePayDataVo.RateVo rateVo) {
        this.rate_arr = rateVo;
    }

    public final void setUser_vip(@Nullable PlusInfo plusInfo) {
        this.user_vip = plusInfo;
    }

    public final void setVip_count(@Nullable Integer num) {
        this.vip_count = num;
    }
}
