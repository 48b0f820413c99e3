/*
 * Sends identityName and passportNumber to CertificationRepository's submitCertification with the
 * caller's ResultCallback. With no repository set, nothing is sent and the callback never runs.
 */
package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.user.CertificationRepository;

import app.pay.callback.ResultCallback;

public class CertificationViewModel extends AbsViewModel<CertificationRepository> {

    public CertificationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Neither string is checked or trimmed here.
     */
    public void submitCertification(String identityName, String passportNumber, ResultCallback callback){
        if(mRepository!=null){
            mRepository.submitCertification(identityName,passportNumber,callback);
        }
    }
}
