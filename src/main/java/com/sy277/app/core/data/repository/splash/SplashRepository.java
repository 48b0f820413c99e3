/*
 * Handles startup network work. It sends an activation call that is retried on failure, and a
 * combined auto-login, app-init and splash request whose result is broadcast as an event. It also
 * looks up market-init data from the claim API or from a plain URL, and queries ad purchase
 * control to update AppBuildConfig. Post bodies come from createPostData over sorted key maps and
 * are sent through iApiService with the AES key token. The only instance state is retryTimes,
 * which is shared by every doApiActivePost call on the same object.
 */
package com.sy277.app.core.data.repository.splash;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.HttpDns;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.AppBuildConfig;
import com.sy277.app.BaseApp;
import com.sy277.app.config.Constants;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.InitDataVo;
import com.sy277.app.core.data.model.splash.MarketInitVo;
import com.sy277.app.core.data.model.splash.SplashVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxObserver;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app.utils.sp.SPUtils;
import com.sy277.thirdsdk.AnalyticsHelper;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SplashRepository extends BaseRepository {

    /**
     * Counts failed activation attempts for this instance. It is only ever incremented, so the
     * limit covers every doApiActivePost call made on the object.
     */
    private int retryTimes = 0;
    public SplashRepository() {
    }

    /**
     * 调用激活接口，失败时最多重试5次
     */
    public void doApiActivePost() {
        TreeMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api", "ad_active");
        String postData = createPostData(requestMap);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(requestMap), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(requestMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        baseResponseVo.isStateOK();
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // Failures 1 to 4 each start a new attempt; from the fifth recorded
                        // failure on, no further retry is made.
                        retryTimes++;
                        if(retryTimes<5){
                            doApiActivePost();
                        }
                    }
                })
        );
    }


    /**
     * 获取网络数据
     */
    public void getNetWorkData() {
//自动登录、初始化、启动页三个接口合并请求
        String sp_name = "SP_USER_INFO_MODEL";
        // The uid and auth key of the last login are read from the SP_USER_INFO_MODEL preferences
        // and used as the auto-login credentials.
        final SPUtils spUtils = new SPUtils(BaseApp.instance(), sp_name);
        int last_login_uid = spUtils.getInt("KEY_USER_INFO_MODEL_LAST_LOGIN_UID");
        String auth_key = spUtils.getString("KEY_USER_INFO_MODEL_LAST_LOGIN_AUTH");

        // zip waits for one reply from each of the three posts and only then runs the combiner. If
        // any post errors, the combined stream ends with that error, and no SplashVo is built or
        // sent.
        Observable
                .zip(iApiService.postFormAsync("auto_login",
                                createLoginByAuthPostBody(last_login_uid, auth_key),
                                getAesKeyToken()),
                        iApiService.postFormAsync("init",
                                createAppInitPostBody(),
                                getAesKeyToken()),
                        iApiService.postFormAsync("splash_screen",
                                createSplashPostBody(),
                                getAesKeyToken()),
                        (authLoginResponse, appInitResponse, splashResponse) -> {
                    SplashVo vo = new SplashVo();
                    Gson gson = new Gson();

                    // Only the auto-login reply goes through ZhGsonHelper.converts; the init and
                    // splash replies are parsed from their plain JSON.
                    String userJson = gson.toJson(authLoginResponse);
                    String s_converts = ZhGsonHelper.converts(userJson);
                    UserInfoVo userInfoVo = gson.fromJson(s_converts, new TypeToken<UserInfoVo>() {
                    }.getType());
                    vo.setAuthLogin(userInfoVo);
                    // After a successful login with data, the uid is reported to analytics and
                    // getUserInfo is called with the uid, token and username. The login result is
                    // stored in vo whether or not it succeeded.
                    if (userInfoVo.isStateOK() && userInfoVo.getData() != null) {
                        AnalyticsHelper.INSTANCE.login(userInfoVo.getData().getUid() + "");
                        getUserInfo(userInfoVo.getData().getUid(), userInfoVo.getData().getToken(), userInfoVo.getData().getUsername());
                    }

                    InitDataVo appInitVo = gson.fromJson(gson.toJson(appInitResponse), new TypeToken<InitDataVo>() {
                    }.getType());
                    vo.setAppInit(appInitVo);

                    SplashVo.SplashBeanVo appSplashVo = gson.fromJson(gson.toJson(splashResponse), new TypeToken<SplashVo.SplashBeanVo>() {
                    }.getType());
                    vo.setSplashBeanVo(appSplashVo);

                    return vo;
                }).compose(RxSchedulers.io_main_o())
                .subscribeWith(new RxObserver<SplashVo>() {
                    @Override
                    public void onSuccess(SplashVo splashVo) {
                        // The combined SplashVo is broadcast under EVENT_KEY_SPLASH_DATA, since
                        // this method takes no listener.
                        sendData(Constants.EVENT_KEY_SPLASH_DATA, splashVo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }


    /**
     * 获取自动登录接口需要的POST data
     *
     * @param uid  用户ID
     * @param auth 用户auth
     * @return String POST data
     */
    private String createLoginByAuthPostBody(int uid, String auth) {
        // Body for the auto_login api, carrying the saved uid and auth as strings.
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("api", "auto_login");
        requestMap.put("uid", String.valueOf(uid));
        requestMap.put("auth", auth);
        return createPostData(requestMap);
    }

    /**
     * 获取初始化接口需要的POST data
     *
     * @return String POST data
     */
    private String createAppInitPostBody() {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("api", "init");
        return createPostData(requestMap);
    }

    /**
     * 获取启动页接口需要的POST data
     *
     * @return String POST data
     */
    private String createSplashPostBody() {
        TreeMap<String, String> requestMap = new TreeMap<String, String>();
        requestMap.put("api", "splash_screen");
        return createPostData(requestMap);
    }

    /**
     * 获取市场初始化数据
     */
    public void get277MarketInit(final OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api", "market_init");
        String postData = createPostData(requestMap);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(requestMap), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(requestMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // Unlike the server list calls, this one checks the state. A reply that is
                        // not ok reaches the listener as onFailure with an empty message, and so
                        // does a transport failure.
                        if (baseResponseVo.isStateOK()) {
                            Gson gson = new Gson();
                            String json = gson.toJson(baseResponseVo);
                            String s = ZhGsonHelper.converts(json);
                            MarketInitVo vo = gson.fromJson(s, new TypeToken<MarketInitVo>() {
                            }.getType());
                            if (onNetWorkListener != null) {
                                onNetWorkListener.onSuccess(vo);
                            }
                        } else {
                            if (onNetWorkListener != null) {
                                onNetWorkListener.onFailure("");
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onFailure("");
                        }
                    }
                }.addListener(onNetWorkListener)));

    }

    /**
     * Fetches any URL with a plain GET on a new thread, using an OkHttp client with HttpDns for
     * name lookup. The raw body text is wrapped as the data of a BaseResponseVo.
     */
    public void getCustomMarketInit(String url, OnNetWorkListener<BaseResponseVo<String>> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient.Builder()
                        .dns(new HttpDns())
                        .build();

                try {
                    Request request = new
                            Request.Builder()
                            .url(url)
                            .get()
                            .build();

                    // execute blocks the worker thread until the reply arrives, and every listener
                    // call below runs on that same thread.
                    Response response = client.newCall(request).execute();

                    String body = response.body().string();

                    // State and msg are set to "ok" whatever the HTTP status is, so any reply with
                    // a readable body is passed on as a success.
                    BaseResponseVo<String> vo = new BaseResponseVo<String>();
                    vo.setState("ok");
                    vo.setMsg("ok");
                    vo.setData(body);

                    listener.onSuccess(vo);
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage());
                } finally {
                    // Because this is in finally, onAfter runs after onSuccess, after an
                    // IOException, and also when any other exception escapes.
                    listener.onAfter();
                }
            }
        }).start();
    }

    /**
     * 获取购买广告类型
     */
    public void getAdData(String adPlatform, boolean isPackage) {
        // Builds whose update id is "1" or "4" skip the ad query entirely.
        if (AppBuildConfig.INSTANCE.getAPP_UPDATE_ID().equals("1") ||
                AppBuildConfig.INSTANCE.getAPP_UPDATE_ID().equals("4")) {
            return;
        }
        TreeMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api", "ad_purchase_control");
        requestMap.put("ad_platform", adPlatform);
        String postData = createPostData(requestMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(requestMap), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(requestMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        if (baseResponseVo.isStateOK()) {
                            // Any exception raised while reading or applying the value is
                            // swallowed, and nothing is reported.
                            try {
                                int adPurchaseControl;
                                Gson gson = new Gson();
                                String json = gson.toJson(baseResponseVo);
                                // optInt reads the data field of the re-serialized reply and gives
                                // 0 when that field is missing or not a number.
                                JSONObject jsonObject = new JSONObject(json);
                                adPurchaseControl = jsonObject.optInt("data", 0);
                                // With isPackage the value is only stored as the purchase control.
                                // Otherwise it is applied only when the stored purchase control is
                                // 1.
                                if (isPackage) {
                                    AppBuildConfig.INSTANCE.setAdPurchaseControl(adPurchaseControl);
                                } else {
                                    if (AppBuildConfig.INSTANCE.getAdPurchaseControl() != 1) {
                                        return;
                                    }
                                    // Values 0, 1 and 2 become the ad control; any other value is
                                    // ignored. For example, 2 reports payOrder(6) on every call. A
                                    // 1 reports it only the first time, after which the
                                    // AD_PLATFORM_CONTROL flag in MMKV blocks further reports.
                                    if (adPurchaseControl == 0 ||
                                            adPurchaseControl == 1 ||
                                            adPurchaseControl == 2) {
                                        AppBuildConfig.INSTANCE.setAdControl(adPurchaseControl);
                                        if (adPurchaseControl == 2) {
                                            AnalyticsHelper.INSTANCE.payOrder(6);
                                        } else if (adPurchaseControl == 1 && !MMKV.defaultMMKV().getBoolean("AD_PLATFORM_CONTROL", false)) {
                                            AnalyticsHelper.INSTANCE.payOrder(6);
                                            MMKV.defaultMMKV().putBoolean("AD_PLATFORM_CONTROL", true);
                                        }
                                    }
                                }
                            } catch (Exception ignore) {

                            }
                        }
                    }

                    // Transport failures are ignored, so the stored ad settings keep their earlier
                    // values.
                    @Override
                    public void onFailure(String errMsg) {

                    }
                }));
    }

}
