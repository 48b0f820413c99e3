/*
 * Forwards each plus and lottery request from the screens to PlusRepository. The caller's callback
 * is passed straight through, so results arrive only by callback, and this class adds no state of
 * its own. Every method makes a safe call on mRepository, so when it is null the request is
 * skipped and the callback never fires.
 */
package com.sy277.app1.core.view.plus

import android.app.Application

import com.sy277.app.core.inner.OnNetWorkListener
import com.sy277.app.core.inner.OnPayCallback
import com.sy277.app.core.vm.BaseViewModel
import com.sy277.app1.model.plus.LotteryDoVo
import com.sy277.app1.model.plus.LotteryHistoryVo
import com.sy277.app1.model.plus.LotteryPageVo
import com.sy277.app1.model.plus.PlusPageVo
import com.sy277.app1.model.plus.PlusRecordVo
import com.sy277.app1.model.plus.PlusVo

class PlusViewModel(application: Application) : BaseViewModel<PlusRepository>(application) {


    fun userVipCenter(callback: OnNetWorkListener<PlusPageVo>) {
        mRepository?.userVipCenter(callback)
    }

    /**
     * vipOrder maps onto buyVip, with type, code and currency passed in the same order.
     */
    fun vipOrder(type: Int, code: Int, currency: String, callback: OnPayCallback) {
        mRepository?.buyVip(type, code, currency, callback)
    }

    fun vipTester(callback: OnNetWorkListener<PlusVo>) {
        mRepository?.userVipTester(callback)
    }

    fun lottery(callback: OnNetWorkListener<LotteryDoVo>) {
        mRepository?.communityLotteryDo(callback)
    }

    fun lotteryData(callback: OnNetWorkListener<LotteryPageVo>) {
        mRepository?.communityLotteryPage(callback)
    }

    fun plusRecord(callback: OnNetWorkListener<PlusRecordVo>) {
        mRepository?.plusRecord(callback)
    }

    /**
     * lotteryHistory and getHistory both call lotteryRecord, so either one yields the same result.
     */
    fun lotteryHistory(callback: OnNetWorkListener<LotteryHistoryVo>) {
        mRepository?.lotteryRecord(callback)
    }

    fun getHistory(callback: OnNetWorkListener<LotteryHistoryVo>) {
        mRepository?.lotteryRecord(callback)
    }

    /**
     * goodsId, payType and currency pass through unchanged, and the outcome comes back through
     * OnPayCallback.
     */
    fun buyCoupon(goodsId: Int, payType: Int, currency: String, callback: OnPayCallback) {
        mRepository?.buyCoupon(goodsId, payType, currency, callback)
    }


}
