/*
 * Singleton holding the logged-in user, loaded lazily from private SharedPreferences as Gson JSON
 * and written back on login, logout and certification changes. Login also stores the uid and auth
 * key of that login and posts USER_LOGIN_EVENT_CODE on EventBus. Logout removes the user and those
 * login keys. The list of accounts that have logged in is kept apart from them as newline-joined
 * text: saving an account moves it to the front, and destroyUser removes the current one before
 * logging out.
 */
package com.sy277.app.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sy277.app.BaseApp;
import com.sy277.app.config.EventConfig;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.ui.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in session. The user is kept in the preferences SP_USER_INFO_MODEL, with the uid and
 * auth key of the last login that auto_login sends at the next start, and the accounts that have
 * logged in on this device.
 */
public class UserInfoModel {
    private static final String SP_NAME = "SP_USER_INFO_MODEL";
    private static final String KEY_USER_INFO = "KEY_USER_INFO_MODEL_USER_INFO";
    private static final String KEY_LAST_LOGIN_UID = "KEY_USER_INFO_MODEL_LAST_LOGIN_UID";
    private static final String KEY_LAST_LOGIN_AUTH = "KEY_USER_INFO_MODEL_LAST_LOGIN_AUTH";
    private static final String KEY_LOGGED_ACCOUNTS = "KEY_USER_INFO_MODEL_LOGGED_ACCOUNTS";

    /**
     * volatile so the double-checked locking in getInstance cannot hand out a partly built
     * instance to another thread.
     */
    private static volatile UserInfoModel instance;

    private UserInfoVo.DataBean userInfo;
    /**
     * Tells "not read yet" apart from "read and no user", so a logged-out state does not read the
     * preferences again on every call.
     */
    private boolean loaded;

    private UserInfoModel() {
    }

    public static UserInfoModel getInstance() {
        if (instance == null) {
            synchronized (UserInfoModel.class) {
                if (instance == null) {
                    instance = new UserInfoModel();
                }
            }
        }
        return instance;
    }

    private static SharedPreferences sp() {
        return BaseApp.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads the preferences once; an empty or missing JSON leaves userInfo null, which isLogined
     * reports as logged out.
     */
    public synchronized UserInfoVo.DataBean getUserInfo() {
        if (!loaded) {
            loaded = true;
            String json = sp().getString(KEY_USER_INFO, null);
            if (!TextUtils.isEmpty(json)) {
                userInfo = new Gson().fromJson(json, UserInfoVo.DataBean.class);
            }
        }
        return userInfo;
    }

    public boolean isLogined() {
        return getUserInfo() != null;
    }

    public synchronized void login(UserInfoVo.DataBean data) {
        loaded = true;
        userInfo = data;
        // A null user only removes the stored user: the last-login uid and auth stay in place and
        // no login event is posted.
        if (data == null) {
            sp().edit().remove(KEY_USER_INFO).apply();
            return;
        }
        // apply() writes asynchronously, so the in-memory userInfo is updated before the file is.
        sp().edit()
                .putString(KEY_USER_INFO, new Gson().toJson(data))
                .putInt(KEY_LAST_LOGIN_UID, data.getUid())
                .putString(KEY_LAST_LOGIN_AUTH, data.getAuth())
                .apply();
        // The screens that show the user's things load them again (BaseFragment.onUserReLogin).
        EventBus.getDefault().post(new EventCenter(EventConfig.USER_LOGIN_EVENT_CODE));
    }

    /**
     * Ends the session; the next start makes no automatic login.
     */
    public synchronized void logout() {
        loaded = true;
        userInfo = null;
        // Also clears the in-memory user; the account list is kept, and no event is posted.
        sp().edit().remove(KEY_USER_INFO).remove(KEY_LAST_LOGIN_UID).remove(KEY_LAST_LOGIN_AUTH).apply();
    }

    /**
     * After the account was closed: the session ends and the account leaves the login history.
     */
    public void destroyUser() {
        // The username must be read before logout() below, which sets the user to null.
        UserInfoVo.DataBean user = getUserInfo();
        if (user != null && user.getUsername() != null) {
            List<String> accounts = getLoggedAccount();
            // remove(Object) drops only the first match; saveLoggedAccount keeps each name once,
            // so that is the only copy.
            accounts.remove(user.getUsername());
            sp().edit().putString(KEY_LOGGED_ACCOUNTS, TextUtils.join("\n", accounts)).apply();
        }
        logout();
    }

    public String getUserName() {
        UserInfoVo.DataBean user = getUserInfo();
        return user == null ? "" : user.getUsername();
    }

    public boolean isBindMobile() {
        UserInfoVo.DataBean user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getMobile());
    }

    public boolean hasRealNameCertificate() {
        UserInfoVo.DataBean user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getReal_name()) && !TextUtils.isEmpty(user.getIdcard());
    }

    /**
     * Only the stored user JSON is rewritten; the login keys stay untouched and no event is
     * posted.
     */
    public synchronized void setCertification(String realName, String idCard) {
        UserInfoVo.DataBean user = getUserInfo();
        if (user != null) {
            user.setReal_name(realName);
            user.setIdcard(idCard);
            sp().edit().putString(KEY_USER_INFO, new Gson().toJson(user)).apply();
        }
    }

    /**
     * Accounts that logged in on this device, the latest first.
     */
    public List<String> getLoggedAccount() {
        List<String> accounts = new ArrayList<>();
        String saved = sp().getString(KEY_LOGGED_ACCOUNTS, "");
        if (!TextUtils.isEmpty(saved)) {
            // Names are split on "\n": a saved "b\na" gives [b, a], and an account name containing
            // a newline would come back as two entries.
            for (String account : saved.split("\n")) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    public String getLastLoggedAccount() {
        List<String> accounts = getLoggedAccount();
        return accounts.isEmpty() ? "" : accounts.get(0);
    }

    public void saveLoggedAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        List<String> accounts = getLoggedAccount();
        // Moves the account to the front instead of adding a duplicate: saved "b\na" plus "a"
        // gives [a, b], stored as "a\nb". The list has no size limit.
        accounts.remove(account);
        accounts.add(0, account);
        sp().edit().putString(KEY_LOGGED_ACCOUNTS, TextUtils.join("\n", accounts)).apply();
    }

    /**
     * Shows a community level as "Lv.N"; a level below 1 hides both views.
     */
    public static void setUserLevel(int level, ImageView levelImage, TextView levelText) {
        // A level of 0 or below hides both views, but the text is still set, to "Lv.0" for a level
        // of 0.
        int visibility = level > 0 ? View.VISIBLE : View.GONE;
        if (levelImage != null) {
            levelImage.setVisibility(visibility);
        }
        if (levelText != null) {
            levelText.setVisibility(visibility);
            levelText.setText("Lv." + level);
        }
    }
}
