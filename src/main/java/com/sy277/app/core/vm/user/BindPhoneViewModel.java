/*
 * Drives phone binding through BindPhoneRepository: sending a verification code, checking it, and
 * binding the phone with it. Each step is a separate call that does nothing when mRepository is
 * null. The view model keeps no state, so the screen must carry the phone and code between steps.
 */
package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.user.BindPhoneRepository;

import app.pay.callback.ResultCallback;

public class BindPhoneViewModel extends AbsViewModel<BindPhoneRepository> {

    public BindPhoneViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindPhone(String phone, String code, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.bindPhone(phone,code,callback);
        }
    }
    /**
     * useType is forwarded unchanged to the repository's sendVerificationCode.
     */
    public void sendBindCode(String phone,int useType, ResultCallback callback){
        if(mRepository!=null){
            mRepository.sendVerificationCode(phone,useType,callback);
        }
    }
    public void verifyBindCode(String phone, String code, ResultCallback callback){
        if(mRepository!=null){
            mRepository.verifyBindCode(phone,code,callback);
        }
    }
}
