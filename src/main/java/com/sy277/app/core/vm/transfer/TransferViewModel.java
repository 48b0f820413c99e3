/*
 * Passes fund-transfer and game-transfer requests from the UI to TransferRepository. Every method
 * forwards its arguments in order with the caller's ResultCallback. When mRepository is null it
 * does nothing and calls no callback. Amounts and identifiers stay the strings or ints the caller
 * gives; no parsing or checking happens here.
 */
package com.sy277.app.core.vm.transfer;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.transfer.TransferRepository;

import app.pay.callback.ResultCallback;

/**
 * 资金转账ViewModel
 */
public class TransferViewModel extends AbsViewModel<TransferRepository> {

    public TransferViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 提交转账
     */
    public void submitTransfer(String to, String amount, String money, String type, String sign, String code,
                               ResultCallback callback) {
        // Six String arguments go through by position, so swapping two at a call site, such as
        // amount and money, still compiles and sends the wrong values.
        if (mRepository != null) {
            mRepository.submitTransfer(to, amount, money, type, sign, code, callback);
        }
    }

    /**
     * 加载转账记录
     */
    public void loadTransferRecords(int limit, int offset, ResultCallback callback) {
        // Paging here is by limit and offset, whereas getTransferGameList pages by page and
        // pageCount.
        if (mRepository != null) {
            mRepository.loadTransferRecords(limit, offset, callback);
        }
    }

    /**
     * 加载转账详情
     */
    public void loadTransferDetail(int id, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadTransferDetail(id, callback);
        }
    }

    /**
     * 取消转账
     */
    public void cancelTransfer(int id, int reason, ResultCallback callback) {
        // reason is an int, not text, and is forwarded without validation.
        if (mRepository != null) {
            mRepository.cancelTransfer(id, reason, callback);
        }
    }
    
    /**
     * 加载转账目标用户信息
     */
    public void loadTransferTarget(String mobile, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadTransferTarget(mobile, callback);
        }
    }
    
    /**
     * 确认转账
     */
    public void confirmTransfer(String id, ResultCallback callback) {
        // Takes the id as a String, while loadTransferDetail and cancelTransfer take an int id.
        if (mRepository != null) {
            mRepository.confirmTransfer(id, callback);
        }
    }

    /**
     * 加载可转游的游戏列表
     */
    public void getTransferGameList(int page, int pageCount, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTransferGameList(page, pageCount, callback);
        }
    }

    /**
     * 加载转游游戏及其奖励
     */
    public void getTransferGameInfo(int gameid, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.getTransferGameInfo(gameid, callback);
        }
    }

    /**
     * 申请转游奖励
     */
    public void applyTransferReward(int gameid, int index, ResultCallback callback) {
        // gameid and index go through unchanged; nothing here checks index against what
        // getTransferGameInfo returned.
        if (mRepository != null) {
            mRepository.applyTransferReward(gameid, index, callback);
        }
    }
}
