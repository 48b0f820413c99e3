package com.sy277.app.core.vm.transaction;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import java.io.File;
import java.util.TreeMap;

import com.sy277.app.core.data.repository.transaction.TransactionRepository;

import app.pay.callback.ResultCallback;

/**
 * Thin facade over TransactionRepository; each call is skipped without notice when mRepository is
 * null.
 */
public class TransactionViewModel extends AbsViewModel<TransactionRepository> {

    public TransactionViewModel(@NonNull Application application) {
        super(application);
    }

    public void createTransaction(String orderNo, int status, String reason, ResultCallback callback) {
        if(mRepository!=null) mRepository.createTransaction(orderNo, status, reason, callback);
    }

    /**
     * Passes a null callback, so the caller gets no result or error from cancellation.
     */
    public void cancelTransaction(String orderNo) {
        if(mRepository!=null) mRepository.cancelTransaction(orderNo,null);
    }

    public void loadTransaction(String orderNo, ResultCallback callback) {
        if(mRepository!=null) mRepository.loadTransaction(orderNo,callback);
    }

    public void queryTransaction(String orderNo, ResultCallback callback) {
        if(mRepository!=null) mRepository.queryTransaction(orderNo, callback);
    }

    public void updateTransaction(String orderNo, int status, String reason, ResultCallback callback) {
        if(mRepository!=null) mRepository.updateTransaction(orderNo,status,reason,callback);
    }

    public void loadTransactionList(ResultCallback callback) {
        if(mRepository!=null) mRepository.loadTransactionList(callback);
    }

    /**
     * confirmOn is forwarded as a plain string with no format check.
     */
    public void confirmTransaction(String orderNo, String confirmOn, ResultCallback callback) {
        if(mRepository!=null) mRepository.confirmTransaction(orderNo,confirmOn,callback);
    }
    /** 提交交易表单 */
    public void submitTransactionForm(TreeMap<String,String> params, ResultCallback callback){
        if(mRepository!=null){
            mRepository.submitTransactionForm(params,callback);
        }
    }
    /** 交易支付 */
    public void payTransaction(TreeMap<String,String> params, ResultCallback callback){
        if(mRepository!=null){
            mRepository.payTransaction(params,callback);
        }
    }
    /** 交易概览 */
    public void loadTransactionSummary(ResultCallback callback){
        if(mRepository!=null){
            mRepository.loadTransactionSummary(callback);
        }
    }
    /** 交易详情 */
    public void loadTransactionDetail(String id, ResultCallback callback){
        if(mRepository!=null) mRepository.loadTransactionDetail(id,callback);
    }
    /** 删除交易 */
    public void deleteTransaction(String id, ResultCallback callback){
        if(mRepository!=null) mRepository.deleteTransaction(id,callback);
    }
    /** 退款申请 */
    public void refundTransaction(TreeMap<String,String> params, ResultCallback callback){
        if(mRepository!=null) mRepository.refundTransaction(params,callback);
    }
    /** 上传交易文件 */
    public void uploadTransactionFiles(TreeMap<String,String> params, TreeMap<String,File> files, ResultCallback callback){
        if(mRepository!=null) mRepository.uploadTransactionFiles(params,files,callback);
    }
}
