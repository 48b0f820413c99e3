/*
 * Supports a code-verified password change through ModifyPasswordRepository. getCode asks for a
 * verification code for a phone, and modifyPassword then submits that code with the new password.
 * The class holds no state, so the screen keeps the phone and code between the two calls. Each
 * call is skipped when mRepository is null.
 */
package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.user.ModifyPasswordRepository;

import app.pay.callback.ResultCallback;

public class ModifyPasswordViewModel extends AbsViewModel<ModifyPasswordRepository> {

    public ModifyPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * useType is forwarded as given to sendVerificationCode.
     */
    public void getCode(String phone,int useType, ResultCallback callback) {
        if(mRepository!=null){
            mRepository.sendVerificationCode(phone,useType,callback);
        }
    }

    /**
     * mobile, code and newPwd go through as given, with no checks here.
     */
    public void modifyPassword(String mobile, String code, String newPwd, ResultCallback callback){
        if(mRepository!=null){
            mRepository.modifyLoginPassword(mobile, code, newPwd, callback);
        }
    }
}
