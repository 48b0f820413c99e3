/*
 * Gives the trade screens one entry point to TransactionRepository. Each method checks that
 * mRepository is set and then makes a single repository call with its arguments in the same order.
 * When the repository is null nothing is sent and no callback runs. View-model method names and
 * repository method names often differ; for example, loadTransaction calls cancelTradeGoods. Read
 * the call itself, not the name, to learn which request goes out.
 */
package com.sy277.app.core.vm.transaction;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.io.File;
import java.util.TreeMap;

import com.sy277.app.core.data.repository.transaction.TransactionRepository;

import com.sy277.app.core.inner.OnNetWorkListener;

import app.pay.callback.ResultCallback;

public class TransactionViewModel extends AbsViewModel<TransactionRepository> {

    public TransactionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends orderNo, status and reason to buyTradeGood in that order.
     */
    public void createTransaction(String orderNo, int status, String reason, ResultCallback callback) {
        if(mRepository!=null) mRepository.buyTradeGood(orderNo, status, reason, callback);
    }

    /**
     * No callback is taken; null goes to cancelTradePayOrder, so this method gives the caller no
     * outcome.
     */
    public void cancelTransaction(String orderNo) {
        if(mRepository!=null) mRepository.cancelTradePayOrder(orderNo,null);
    }

    /**
     * Goes to cancelTradeGoods with the order number and the caller's callback.
     */
    public void loadTransaction(String orderNo, ResultCallback callback) {
        if(mRepository!=null) mRepository.cancelTradeGoods(orderNo,callback);
    }

    /**
     * Goes to deleteTradeRecord with the order number.
     */
    public void queryTransaction(String orderNo, ResultCallback callback) {
        if(mRepository!=null) mRepository.deleteTradeRecord(orderNo, callback);
    }

    /**
     * Goes to getModifyGoodPrice; status and reason pass through unchanged.
     */
    public void updateTransaction(String orderNo, int status, String reason, ResultCallback callback) {
        if(mRepository!=null) mRepository.getModifyGoodPrice(orderNo,status,reason,callback);
    }

    public void loadTransactionList(ResultCallback callback) {
        if(mRepository!=null) mRepository.getPayData(callback);
    }

    /** 交易详情 */
    public void loadTransactionDetail(String id, ResultCallback callback){
        // The repository's second argument is always null here, so only id is supplied.
        if(mRepository!=null) mRepository.getTradeGoodDetail(id,null,callback);
    }
    /** 下架商品 */
    public void deleteTransaction(String id, ResultCallback callback){
        if(mRepository!=null) mRepository.offLineTradeGood(id,callback);
    }
    /** 上传交易文件 */
    public void uploadTransactionFiles(TreeMap<String,String> params, TreeMap<String,File> files, ResultCallback callback){
        // params and files are TreeMaps, so their entries are ordered by key when transactionSell
        // receives them.
        if(mRepository!=null) mRepository.transactionSell(params,files,callback);
    }

    /** 交易商品列表 */
    public void getTradeGoodList(TreeMap<String,String> params, OnNetWorkListener callback){
        // Unlike its neighbours, this reports to an OnNetWorkListener, not a ResultCallback.
        if(mRepository!=null) mRepository.getTradeGoodList(params,callback);
    }
    /** 我的交易记录 */
    public void getTradeRecordList(TreeMap<String,String> params, ResultCallback callback){
        if(mRepository!=null) mRepository.getTradeRecordList(params,callback);
    }
    /** 搜索游戏 */
    public void searchGame(TreeMap<String,String> params, ResultCallback callback){
        if(mRepository!=null) mRepository.searchGame(params,callback);
    }
    /** 交易发布检测 */
    public void checkTransaction(ResultCallback callback){
        if(mRepository!=null) mRepository.checkTransaction(callback);
    }
    /** 可售游戏 */
    public void getTransactionGame(ResultCallback callback){
        if(mRepository!=null) mRepository.getTransactionGame(callback);
    }
    /** 游戏小号 */
    public void getTransactionGameXh(String gameId, ResultCallback callback){
        if(mRepository!=null) mRepository.getTransactionGameXh(gameId,callback);
    }
    /** 验证码 */
    public void getTradeCode(String gameId, ResultCallback callback){
        if(mRepository!=null) mRepository.getTradeCode(gameId,callback);
    }
}
