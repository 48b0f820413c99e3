/*
 * Handles card top-ups through TopUpRepository and refreshes the logged-in user's info.
 * submitTopUp sends the package id and card number with the caller's callback. requestTopUp sends
 * no top-up; it refreshes user info taken from the UserInfoModel singleton and takes no callback.
 */
package com.sy277.app.core.vm.user;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;

import com.sy277.app.core.data.repository.user.TopUpRepository;

import app.pay.callback.ResultCallback;

public class TopUpViewModel extends AbsViewModel<TopUpRepository> {

    public TopUpViewModel(@NonNull Application application) {
        super(application);
    }

    public void submitTopUp(String packageId, String cardnumber, ResultCallback callback){
        if(mRepository!=null){
            mRepository.doRecharge(packageId,cardnumber,callback);
        }
    }

    /**
     * Runs only when a repository exists and a user is logged in; getUserInfo is assumed non-null
     * then.
     */
    public void requestTopUp() {
        if (mRepository != null && UserInfoModel.getInstance().isLogined()) {
            UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
            int uid = userInfo.getUid();
            String userName = userInfo.getUsername();
            String token = userInfo.getToken();
            // The order is uid, token, userName, which is not the order the locals were read in.
            mRepository.refreshUserInfo(uid, token, userName);
        }
    }
}
