/*
 * Sends the main screen's requests to the API and hands each answer back to its caller. Every
 * method follows the same path: it puts an "api" name and its fields into a TreeMap, turns that
 * into post data with createPostData, posts it with getAesKeyToken(), composes
 * RxSchedulers.io_main(), and registers the subscription through addDisposable. Most replies are
 * re-read by serializing the BaseResponseVo back to JSON, passing it through ZhGsonHelper.converts
 * and parsing it as a specific model class before the listener gets it. The banner, page and
 * switch-user requests skip that step and deliver the raw BaseResponseVo, so their listeners must
 * parse it themselves.
 */
package com.sy277.app.core.data.repository.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.AppBuildConfig;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.mainpage.FloatItemInfoVo;
import com.sy277.app.core.data.model.message.MessageListVo;
import com.sy277.app.core.data.model.user.NewUserCouponVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.data.model.version.VersionVo;
import com.sy277.app.core.data.repository.invite.InviteRepository;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.model.main.OldUserBackVo;
import com.sy277.app.core.data.model.pop.PopVo;

import app.pay.callback.MessageCallback;

import java.util.Map;
import java.util.TreeMap;

/**
 * iApiService, createPostData, getAesKeyToken and addDisposable are not declared in this class and
 * are used unqualified, so they come through InviteRepository's superclass chain.
 */
public class MainRepository extends InviteRepository {

    public void getNewUserCoupon(OnNetWorkListener onNetWorkListener) {
        // A TreeMap keeps its keys in sorted order, so createPostData always receives the fields
        // in the same order whatever order they were put in; for getAppVersion that order is
        // "api", then "appid".
        Map<String, String> map = new TreeMap<>();
        map.put("api", "new_reg_pop");
        String postData = createPostData(map);
        // The same map is given to URL.getHttpRequestApi for the URL argument and to the
        // RxSubscriber, so both see the "api" value set just above.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        // The generic reply is written back to JSON and passed through
                        // ZhGsonHelper.converts, and only the result is parsed as NewUserCouponVo,
                        // so the model is built from the converted text rather than from the
                        // original object.
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        NewUserCouponVo model = gson.fromJson(json, new TypeToken<NewUserCouponVo>() {
                        }.getType());
                        // The listener may be null; the parsed model is then built and dropped.
                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    public void showDialog(OnNetWorkListener onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "app_pop_v2");
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        // Same re-read as the coupon request, but the target type is PopVo.
                        PopVo model = gson.fromJson(json, new TypeToken<PopVo>() {
                        }.getType());

                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    public void getAppVersion(OnNetWorkListener onNetWorkListener) {
        // In a package-store build, the method returns before any request is made, so the listener
        // is never called at all, neither on success nor on failure.
        if (AppBuildConfig.INSTANCE.getIS_PACKAGE_STORE()) return;
        Map<String, String> map = new TreeMap<>();
        map.put("api", "get_version");
        // The update id from the build config goes in as "appid"; under the sorted keys it follows
        // "api".
        map.put("appid", AppBuildConfig.INSTANCE.getAPP_UPDATE_ID());
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        VersionVo model = gson.fromJson(json, new TypeToken<VersionVo>() {
                        }.getType());

                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    public void getGameFloatData(OnNetWorkListener onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "game_icon_best");
        // String.valueOf(1) sends the client type as the text "1".
        map.put("client_type", String.valueOf(1));
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        FloatItemInfoVo model = gson.fromJson(json, new TypeToken<FloatItemInfoVo>() {
                        }.getType());
                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }


    /**
     * qkey is not put into the post fields; it only goes to the RxSubscriber, together with the
     * fixed "msg_kefumsg" name, in place of the map that the other methods pass.
     */
    public void getKefuMessageData(String qkey, int id, OnNetWorkListener onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "msg_kefumsg");
        // The int id is sent as text, so id 42 is posted as "42".
        map.put("id", String.valueOf(id));
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(qkey, "msg_kefumsg") {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        MessageListVo model = gson.fromJson(json, new TypeToken<MessageListVo>() {
                        }.getType());
                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    public void getOldUserBackReward(OnNetWorkListener listener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "userrecall_vip_mt");
        // The "mt_v2" flag is always sent as "1" alongside the recall api name.
        map.put("mt_v2", "1");
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        OldUserBackVo model = gson.fromJson(json, new TypeToken<OldUserBackVo>() {
                        }.getType());
                        if (null != listener) {
                            listener.onSuccess(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(listener)));
    }

    /**
     * This request takes no listener, so the caller is told nothing; the outcome is only shown as
     * a toast.
     */
    public void getOldUserReward(String recordId) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "userrecall_receive");
        // recordId is stored unchanged; a TreeMap accepts a null value, so a null id still reaches
        // createPostData.
        map.put("mt_record_id", recordId);
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        BaseVo baseVo = gson.fromJson(json, new TypeToken<BaseVo>() {}.getType());
                        // When parsing gives null, no toast is shown; otherwise the state flag
                        // picks the fixed success toast or the server's own message as an error
                        // toast.
                        if(baseVo != null){
                            if(baseVo.isStateOK()){
                                ToastT.success("领取成功");
                            }else{
                                ToastT.error(baseVo.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }));
    }

    public void requestBannerList(OnNetWorkListener onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "banner_list");
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // The BaseResponseVo is passed on without the JSON round trip, so the
                        // listener receives it exactly as the subscriber delivered it.
                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    /**
     * Asks the api a page's router names for the data of that page type.
     */
    public void requestPageData(String routerApi, int pageType, OnNetWorkListener onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", routerApi);
        // pageType is sent as text; for example, 3 becomes "3", next to the router name under
        // "api".
        map.put("page_type", String.valueOf(pageType));
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // Like the banner request, this passes the raw reply, so each page type's
                        // parsing is left to the listener.
                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    public void requestSwitchUserList(OnNetWorkListener onNetWorkListener) {
        Map<String, String> map = new TreeMap<>();
        map.put("api", "switch_user_list");
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // The raw reply goes to the listener unparsed; the listener decides which
                        // type the switch-user list is read as.
                        if (null != onNetWorkListener) {
                            onNetWorkListener.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                }.addListener(onNetWorkListener)));
    }

    /**
     * Signs in as the account a game's SDK handed over: auto_login with its uid and token, then
     * the user model takes the answer and the callback gets the server's message.
     */
    public void switchAccount(int uid, String token, String username, MessageCallback callback) {
        Map<String, String> map = new TreeMap<>();
        // The uid goes in as text and the token under the key "auth"; the username parameter is
        // not put into the map.
        map.put("api", "auto_login");
        map.put("uid", String.valueOf(uid));
        map.put("auth", token);
        String postData = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = ZhGsonHelper.converts(gson.toJson(vo));
                        UserInfoVo model = gson.fromJson(json, new TypeToken<UserInfoVo>() {
                        }.getType());
                        // Login happens only when the model parsed, its state is OK and it carries
                        // data; an OK state with null data falls to the error branch below and
                        // shows the server message as an error.
                        if (model != null && model.isStateOK() && model.getData() != null) {
                            // The user model is updated before the callback runs, so code inside
                            // onMessage already sees the new account as logged in.
                            UserInfoModel.getInstance().login(model.getData());
                            if (null != callback) {
                                callback.onMessage(model.getMsg());
                            }
                        } else if (model != null) {
                            // A null model shows nothing and calls no callback.
                            ToastT.error(model.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Transport failures are only toasted; the callback is not told, and no
                        // listener is attached to this subscriber.
                        ToastT.error(msg);
                    }

                }));
    }
}
