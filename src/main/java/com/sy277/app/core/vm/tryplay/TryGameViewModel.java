/*
 * Forwards try-play requests to TryGameRepository and can refresh the logged-in user's data. Each
 * request method passes its arguments and ResultCallback unchanged and skips the call when
 * mRepository is null. refreshData takes no parameters and reads the current user from the
 * UserInfoModel singleton. It therefore uses whoever is logged in at the moment it runs.
 */
package com.sy277.app.core.vm.tryplay;

import android.app.Application;

import androidx.annotation.NonNull;

import com.sy277.app.core.vm.BaseViewModel;

import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;

import java.util.List;

import com.sy277.app.core.data.repository.tryplay.TryGameRepository;

import app.pay.callback.ResultCallback;

/**
 * 试玩ViewModel
 */
public class TryGameViewModel extends BaseViewModel<TryGameRepository> {

    public TryGameViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载试玩游戏列表
     */
    public void loadTryGameList(int type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadTryGameList(type, callback);
        }
    }

    /**
     * 加载试玩游戏详情
     */
    public void loadTryGameDetail(int id, int type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadTryGameDetail(id, type, callback);
        }
    }

    /**
     * 领取试玩游戏
     */
    public void claimTryGame(int id, List<Integer> didMpId, ResultCallback callback) {
        // didMpId goes through as given; nothing here checks it for null or emptiness.
        if (mRepository != null) {
            mRepository.claimTryGame(id, didMpId, callback);
        }
    }

    /**
     * 加载试玩游戏历史记录
     */
    public void loadTryGameHistory(ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loadTryGameHistory(callback);
        }
    }

    /**
     * 提交试玩反馈
     */
    public void submitTryGameFeedback(int gameId, int type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.submitTryGameFeedback(gameId, type, callback);
        }
    }

    /**
     * 刷新用户信息（领取奖励后积分有变）；未登录时不做事
     */
    public void refreshData() {
        // The && short-circuits, so getUserInfo runs only when a repository exists and isLogined
        // is true; the next line assumes getUserInfo is non-null in that case.
        if (mRepository != null && UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            // The argument order is uid, token, username.
            mRepository.refreshUserData(userInfo.getUid(), userInfo.getToken(), userInfo.getUsername());
        }
    }
}
