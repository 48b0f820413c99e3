/*
 * Gives every repository the same plumbing for server calls. The constructor builds the ApiService
 * against URL.REQUEST_URL. Each request method builds a TreeMap of parameters with an api entry,
 * turns it into post data with createPostData and posts it to the endpoint named by that api,
 * composed with RxSchedulers.io_main. Every subscription goes into one CompositeDisposable, so
 * unDisposable cancels all running calls of the repository at once. An answer is written back to
 * JSON, passed through ZhGsonHelper.converts and read as the concrete VO, which then goes to a
 * LiveBus channel, to EventBus or to a callback.
 */
package com.sy277.app.core.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.BaseApp;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.config.URL;
import constants.StateEventKeys;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.OkGoApiBuilder;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.network.ApiService;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the repositories: the api service, the encrypted post data of OkGoApiBuilder, the
 * aeskey_token, and the disposables of the calls, which the view model clears.
 */
public abstract class BaseRepository extends OkGoApiBuilder {
    protected ApiService iApiService;
    /**
     * clear() disposes the calls it holds but leaves the container usable, so after unDisposable
     * the repository can still start and track new calls.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseRepository() {
        // Built once per repository from the base URL read when URL loaded, not from the
        // property's value at this moment.
        iApiService = HttpHelper.getInstance().create(URL.REQUEST_URL, ApiService.class);
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels the calls still running.
     */
    public void unDisposable() {
        compositeDisposable.clear();
    }

    public String createPostData(Map<String, String> params) {
        // The copy is a TreeMap, which orders the entries by key, and it goes to the
        // createPostData overload for that type.
        return createPostData(new TreeMap<>(params));
    }

    protected String getAesKeyToken() {
        // Read from the app instance on each call, so a token that changed after login is used by
        // the next request.
        return BaseApp.instance().getAesToken();
    }

    protected RequestBody createAESToken() {
        return RequestBody.create(getAesKeyToken(), MediaType.parse("text/plain"));
    }

    protected RequestBody createPostPicData(String postData) {
        return RequestBody.create(postData, MediaType.parse("text/plain"));
    }

    /**
     * One form part per file, under its key as the part name.
     */
    protected List<MultipartBody.Part> createPostPicPartData(Map<String, File> files) {
        // An empty map gives an empty list; each file is sent as octet-stream under its own file
        // name.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(),
                    RequestBody.create(file, MediaType.parse("application/octet-stream"))));
        }
        return parts;
    }

    /**
     * Posts a page state ("1" no network, "2" failed, "4" loaded ...) on the screen's channel.
     */
    protected void showPageState(Object eventKey, String state) {
        LiveBus.getInstance().post(eventKey, state);
    }

    protected void showPageState(Object eventKey, String tag, String state) {
        LiveBus.getInstance().postWithTag(eventKey, tag, state);
    }

    protected void sendData(Object eventKey, Object data) {
        // Uses the same channel mechanism as showPageState, but the payload is the data object
        // itself.
        LiveBus.getInstance().post(eventKey, data);
    }

    /**
     * Asks for the user's invite share data (invite_info) and sends the InviteDataVo on eventKey.
     */
    public void getShareData(String eventKey) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "invite_info");
        String data = createPostData(map);
        // The api name travels in the query as well as inside the post data, because
        // getHttpRequestApi reads the map's api entry.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The raw answer makes a round trip through JSON and ZhGsonHelper.converts
                        // before it is read as InviteDataVo; on failure nothing is sent on
                        // eventKey.
                        sendData(eventKey, gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), InviteDataVo.class));
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    /**
     * Fetches the user's profile and keeps it as the session when the answer is ok.
     */
    protected void getUserInfo(int uid, String token, String username) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("api", "get_userinfo");
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        params.put("username", username);
        String postData = createPostData(params);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        UserInfoVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<UserInfoVo>() {
                        }.getType());
                        // Only an ok answer that carries data logs the user in; any other answer,
                        // or a failure, leaves the session as it was.
                        if (vo != null && vo.isStateOK() && vo.getData() != null) {
                            // If the answer has no token, the token this call was made with is
                            // kept, so the stored session still has one.
                            if (TextUtils.isEmpty(vo.getData().getToken())) {
                                vo.getData().setToken(token);
                            }
                            UserInfoModel.getInstance().login(vo.getData());
                            // Screens showing the user redraw on this event (the Me tab), or on the
                            // USER_INFO channel (the recharge page's balance).
                            EventBus.getDefault().post(vo.getData());
                            sendData(StateEventKeys.USER_INFO, vo.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }));
    }

    /**
     * Posts the call and hands the answer, read as type, to the callback; the callback also hears
     * when the call starts, fails (no network included) and ends.
     */
    protected void post(TreeMap<String, String> map, Type type, OnNetWorkListener callback) {
        // The callback may be null; then the request still runs, but neither success nor the
        // lifecycle events reach anyone.
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        // type picks the concrete VO; it must describe BaseVo or a subclass of it,
                        // or the assignment fails with a cast error.
                        BaseVo vo = gson.fromJson(json, type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(callback == null ? null : new OnNetWorkListener() {
                    @Override
                    public void onBefore() {
                        callback.onBefore();
                    }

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
