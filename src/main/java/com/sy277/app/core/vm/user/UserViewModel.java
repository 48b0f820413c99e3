package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.vm.BaseViewModel;
import com.sy277.app.model.exchange.ExchangeItemDataVo;

import java.io.File;
import java.util.List;

import com.sy277.app.core.data.repository.user.UserRepository;

import app.pay.callback.ResultCallback;

/**
 * Facade over UserRepository; calls are skipped when mRepository is null.
 */
public class UserViewModel extends BaseViewModel<UserRepository> {

    public UserViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Static field, so it is shared by every instance and outlives any single ViewModel.
     */
    public static List<ExchangeItemDataVo> exchangeItems;

    public void loadUserInfo(String userId, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadUserInfo(userId, callback);
        }
    }

    public void loadUserProfile(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadUserProfile(callback);
        }
    }

    public void loadUserLevel(int level, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadUserLevel(level, callback);
        }
    }

    /**
     * Sends one field string; its format is left to the repository.
     */
    public void updateUserField(String field, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.updateUserField(field, callback);
        }
    }

    /**
     * The file is passed through as given, with no existence or null check.
     */
    public void uploadAvatar(File file, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.uploadAvatar(file, callback);
        }
    }
}
