/*
 * Forwards version and plug-in requests to its SettingRepository. When the repository is null the
 * request is dropped and the callback is never called, so the fragment shows nothing.
 */
package com.sy277.app.core.view.setting;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.setting.SettingRepository;

import app.pay.callback.ResultCallback;

public class SettingViewModel extends AbsViewModel<SettingRepository> {
    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void checkVersion(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.checkVersion(callback);
        }
    }

    public void fetchWxPayPlug(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.fetchWxPayPlug(callback);
        }
    }
}
