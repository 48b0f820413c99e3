package com.sy277.app.core.data.repository.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.data.model.user.VerificationCodeVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Login, registration, verification codes and password reset.
 */
public class LoginRepository extends BaseRepository {

    public void loginByPassword(String username, String password, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "login");
        map.put("username", username);
        map.put("password", password);
        post(map, new TypeToken<UserInfoVo>() {
        }.getType(), callback);
    }

    /**
     * The SMS code goes under the key "code", the same key resetPassword uses.
     */
    public void registerAccount(String username, String password, String sms_code, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "register");
        map.put("username", username);
        map.put("password", password);
        map.put("code", sms_code);
        post(map, new TypeToken<UserInfoVo>() {
        }.getType(), callback);
    }

    /**
     * Asks the server to send a code to the account's phone for the given login type.
     */
    public void loginByCode(String username, int loginType, ResultCallback callback) {
        // The account name goes under "mobile". The answer is a VerificationCodeVo, not a
        // UserInfoVo, so post does not stamp a login account on it.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_code");
        map.put("mobile", username);
        map.put("type", String.valueOf(loginType));
        post(map, new TypeToken<VerificationCodeVo>() {
        }.getType(), callback);
    }

    public void resetPassword(String username, String newPassword, String code, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        // The new password goes under the same "password" key that login and register use.
        map.put("api", "reset_pwd");
        map.put("username", username);
        map.put("password", newPassword);
        map.put("code", code);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * Keeps the logged-in user as the session, with the profile the server gives for the token.
     */
    public void saveLoginState(int uid, String token, String username) {
        getUserInfo(uid, token, username);
    }

    /**
     * The register screen's sign-up by user name calls this with the account and its password and
     * reads the answer as the new user (UserInfoVo): a registration without an SMS code.
     */
    public void sendSmsCode(String phone, String type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "register");
        map.put("username", phone);
        map.put("password", type);
        post(map, new TypeToken<UserInfoVo>() {
        }.getType(), callback);
    }

    /**
     * Posts the call and hands the answer, read as type, to the callback; the callback also hears
     * when the call starts, fails (no network included) and ends.
     */
    private void post(TreeMap<String, String> map, Type type, ResultCallback callback) {
        // The map's keys pick both the endpoint and the posted data, so it must be complete before
        // this line.
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The generic answer is turned back into JSON, passed through
                        // ZhGsonHelper.converts, and parsed again as the caller's type. The type
                        // must be BaseVo or a subclass, because the result is held as a BaseVo.
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        BaseVo vo = gson.fromJson(json, type);
                        // The stamped account is the "username" entry if the map has one,
                        // otherwise the "mobile" entry. It may be null if the map has neither.
                        if (vo instanceof UserInfoVo) {
                            ((UserInfoVo) vo).setLoginAccount(map.containsKey("username") ? map.get("username") : map.get("mobile"));
                        }
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    // Left empty because failures reach the caller only through the listener's
                    // onFailure below. With a null callback, no listener is added and a failure
                    // goes nowhere.
                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback == null ? null : new OnNetWorkListener() {
                    @Override
                    public void onBefore() {
                        callback.onBefore();
                    }

                    // Left empty because success reaches the callback only through the
                    // subscriber's onSuccess above, with the typed value.
                    @Override
                    public void onSuccess(BaseVo data) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onFailure(msg);
                    }

                    @Override
                    public void onAfter() {
                        callback.onAfter();
                    }
                })));
    }
}
