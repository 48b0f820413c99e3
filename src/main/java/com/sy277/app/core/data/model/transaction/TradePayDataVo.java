/*
 * Payment-setup response that carries the list of payment methods and a table of currency exchange
 * rates. The payload sits in the nested DataVo, which holds the pay_sort list and a RateVo. The
 * fields are public and also have getters and setters, so they can be read or written either way.
 * Nothing here converts money; callers read a rate and do the arithmetic.
 */
package com.sy277.app.core.data.model.transaction;

import com.sy277.app.core.data.model.BaseVo;

import java.util.ArrayList;

/**
 * data is null until it is set, so callers must check it before reading pay_sort or rate_arr.
 */
public class TradePayDataVo extends BaseVo {
    public DataVo data;

    public DataVo getData() {
        return data;
    }

    public void setData(DataVo data) {
        this.data = data;
    }

    /**
     * 汇率表
     */
    public static class RateVo {
        public double BRL_CNY;
        public double BUK_CNY;
        public double CNY_TWD;
        public double CNY_USD;
        public double HKD_CNY;
        public double IDR_CNY;
        public double LAK_CNY;
        public double MYR_CNY;
        public double PHP_CNY;
        public double SGD_CNY;
        public double THB_CNY;
        public double TWD_CNY;
        public double USD_CNY;
        public double VND_CNY;

        public double getBRL_CNY() {
            return BRL_CNY;
        }

        public void setBRL_CNY(double BRL_CNY) {
            this.BRL_CNY = BRL_CNY;
        }

        public double getBUK_CNY() {
            return BUK_CNY;
        }

        public void setBUK_CNY(double BUK_CNY) {
            this.BUK_CNY = BUK_CNY;
        }

        public double getCNY_TWD() {
            return CNY_TWD;
        }

        public void setCNY_TWD(double CNY_TWD) {
            this.CNY_TWD = CNY_TWD;
        }

        public double getCNY_USD() {
            return CNY_USD;
        }

        public void setCNY_USD(double CNY_USD) {
            this.CNY_USD = CNY_USD;
        }

        public double getHKD_CNY() {
            return HKD_CNY;
        }

        public void setHKD_CNY(double HKD_CNY) {
            this.HKD_CNY = HKD_CNY;
        }

        public double getIDR_CNY() {
            return IDR_CNY;
        }

        public void setIDR_CNY(double IDR_CNY) {
            this.IDR_CNY = IDR_CNY;
        }

        public double getLAK_CNY() {
            return LAK_CNY;
        }

        public void setLAK_CNY(double LAK_CNY) {
            this.LAK_CNY = LAK_CNY;
        }

        public double getMYR_CNY() {
            return MYR_CNY;
        }

        public void setMYR_CNY(double MYR_CNY) {
            this.MYR_CNY = MYR_CNY;
        }

        public double getPHP_CNY() {
            return PHP_CNY;
        }

        public void setPHP_CNY(double PHP_CNY) {
            this.PHP_CNY = PHP_CNY;
        }

        public double getSGD_CNY() {
            return SGD_CNY;
        }

        public void setSGD_CNY(double SGD_CNY) {
            this.SGD_CNY = SGD_CNY;
        }

        public double getTHB_CNY() {
            return THB_CNY;
        }

        public void setTHB_CNY(double THB_CNY) {
            this.THB_CNY = THB_CNY;
        }

        public double getTWD_CNY() {
            return TWD_CNY;
        }

        public void setTWD_CNY(double TWD_CNY) {
            this.TWD_CNY = TWD_CNY;
        }

        public double getUSD_CNY() {
            return USD_CNY;
        }

        public void setUSD_CNY(double USD_CNY) {
            this.USD_CNY = USD_CNY;
        }

        public double getVND_CNY() {
            return VND_CNY;
        }

        public void setVND_CNY(double VND_CNY) {
            this.VND_CNY = VND_CNY;
        }
    }

    /**
     * Both fields start as null and stay null until set, so a response without them leaves callers
     * with null rather than empty values.
     */
    public static class DataVo {
        /**
         * 支付方式列表
         */
        public ArrayList<Integer> pay_sort;
        public RateVo rate_arr;

        public ArrayList<Integer> getPay_sort() {
            return pay_sort;
        }

        public void setPay_sort(ArrayList<Integer> pay_sort) {
            this.pay_sort = pay_sort;
        }

        public RateVo getRate_arr() {
            return rate_arr;
        }

        public void setRate_arr(RateVo rate_arr) {
            this.rate_arr = rate_arr;
        }
    }
}
