/*
 * Drives sign-in, registration, password reset and SMS code requests through a LoginRepository,
 * and records a finished login. The request methods forward their arguments and ResultCallback
 * only when mRepository is non-null. onLoginSuccess takes a UserInfoVo.DataBean, saves the account
 * name, writes the username and returned password to the local user database, and then has the
 * repository store uid, token and username as the login state.
 */
package com.sy277.app.core.vm.login;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;
import com.sy277.sdk.db.UserBean;

import com.sy277.app.core.data.repository.login.LoginRepository;

import app.pay.callback.ResultCallback;

public class LoginViewModel extends AbsViewModel<LoginRepository> {
    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    // Stores the account with a timestamp in the local user database.
    private void saveUserBean(String username, String password) {
        // The second argument is a fixed string, and the timestamp is taken at the moment of
        // saving.
        userdb.UserDbHelper.getInstance().saveUser(new UserBean(username, password, System.currentTimeMillis()), "quanquan");
    }

    public void loginByPassword(String username, String password, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loginByPassword(username, password, callback);
        }
    }

    public void registerAccount(String username, String password, String sms_code, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.registerAccount(username, password, sms_code, callback);
        }
    }

    public void loginByCode(String username, int loginType, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.loginByCode(username, loginType, callback);
        }
    }

    public void resetPassword(String username, String newPassword, String code, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.resetPassword(username, newPassword, code, callback);
        }
    }

    /**
     * Null data does nothing. The local saves run even when mRepository is null, so in that case
     * the account is remembered but no login state is stored.
     */
    public void onLoginSuccess(String username, UserInfoVo.DataBean data) {
        if (data != null) {
            UserInfoModel.getInstance().saveLoggedAccount(username);
            // Saves the password from the returned data, not a password typed by the user, paired
            // with the username argument.
            saveUserBean(username, data.getPassword());

            if (mRepository != null) {
                mRepository.saveLoginState(data.getUid(), data.getToken(), data.getUsername());
            }
        }
    }

    public void sendSmsCode(String phone, String type, ResultCallback callback) {
        if (mRepository != null) {
            mRepository.sendSmsCode(phone, type, callback);
        }
    }
}
