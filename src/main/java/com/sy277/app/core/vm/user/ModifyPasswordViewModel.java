package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.user.ModifyPasswordRepository;

import app.pay.callback.ResultCallback;

/**
 * Password change calls; all are no-ops when mRepository is null.
 */
public class ModifyPasswordViewModel extends AbsViewModel<ModifyPasswordRepository> {

    public ModifyPasswordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses the same sendVerificationCode call as phone binding, differing only by useType.
     */
    public void sendPasswordCode(String phone,int useType, ResultCallback callback) {
        if(mRepository!=null){
            mRepository.sendVerificationCode(phone,useType,callback);
        }
    }

    /**
     * oldPwd, newPwd and code go through as given, with no checks here.
     */
    public void modifyPassword(String oldPwd, String newPwd, String code, ResultCallback callback){
        if(mRepository!=null){
            mRepository.modifyPassword(oldPwd, newPwd, code, callback);
        }
    }
}
