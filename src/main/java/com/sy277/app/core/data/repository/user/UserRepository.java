/*
 * Groups the network calls behind the user's account screens: coin records, nickname and avatar
 * changes, gift code exchange and its records, extension info, the unused coupon count, and notice
 * lists. Each call puts an api name and its parameters into a sorted TreeMap and builds the post
 * body with createPostData. In onSuccess it re-reads the generic BaseResponseVo as a specific
 * model by writing it to JSON, passing it through ZhGsonHelper.converts and parsing it again. The
 * typed result goes to the caller's OnNetWorkListener, and each subscription built in this file
 * goes to addDisposable. getActivityList instead hands everything to the shorter post helper with
 * a type token.
 */
package com.sy277.app.core.data.repository.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.Constants;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.activity.ActivityInfoListVo;
import com.sy277.app.core.data.model.user.CurrencyListVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.model.exchange.ExchangeListVo;
import com.sy277.app1.model.exchange.ExchangeVo;
import com.sy277.app1.model.me.CouponNumVo;
import com.sy277.app1.model.me.ExtendsVo;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.TreeMap;

public class UserRepository extends BaseRepository {

    /**
     * Fetches the logged-in user's profile again with the session's uid, token and user name.
     */
    public void refreshUserData() {
        // Reads the current session from the UserInfoModel singleton; with nobody logged in, the
        // method returns without any request.
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo != null) {
            getUserInfo(userInfo.getUid(), userInfo.getToken(), userInfo.getUsername());
        }
    }

    public void getCurrencyListData(final int type, OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "gold_record");
        // The type is sent as text and is also the key under which this list's page state is
        // published, so lists of different types report their states separately.
        treeMap.put("type", String.valueOf(type));
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            // Without network the inherited handling runs first, and then state "1" is published
            // for this type only.
            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
                showPageState(Constants.EVENT_KEY_USER_CURRENCY_STATE,String.valueOf(type),"1");
            }

            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                CurrencyListVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<CurrencyListVo>() {
                }.getType());

                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }

                // State "4" is published only after the listener call returns.
                showPageState(Constants.EVENT_KEY_USER_CURRENCY_STATE,String.valueOf(type),"4");
            }

            @Override
            public void onFailure(String error) {
                // A failure only publishes state "2"; this override passes nothing to the
                // listener.
                showPageState(Constants.EVENT_KEY_USER_CURRENCY_STATE,String.valueOf(type),"2");
            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    public void modifyNickName(final String nickName, OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_nick_apply");
        // The new nickname is sent as given; the reply is read as a plain BaseVo, so only the
        // common response fields reach the listener.
        treeMap.put("nickname", nickName);
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                BaseVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<BaseVo>() {
                }.getType());
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    public void uploadUserIcon(File picFile, OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_icon_apply");

        // The text fields still go through createPostData, and that result is wrapped again by
        // createPostPicData for the multipart request.
        String createData = createPostData(treeMap);

        TreeMap<String, File> filesMap = new TreeMap<>();
        // The image travels as a separate file part under the key upload_user_icon, while the api
        // name stays in the text part.
        filesMap.put("upload_user_icon", picFile);

        // This request uses createAESToken, whereas the plain posts use getAesKeyToken.
        Disposable disposable = iApiService.postClaimDataWithPic(
                URL.getHttpRequestApi(treeMap),
                createPostPicData(createData),
                createAESToken(),
                createPostPicPartData(filesMap)
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                // Like the nickname change, the upload reply reaches the listener only as a
                // BaseVo.
                BaseVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<BaseVo>() {
                }.getType());
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    public void exchangeActivate(final String exchangeKey, final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_exchange_gift_code");
        // Concatenating with an empty string turns a null key into the text "null" rather than
        // leaving the value out.
        treeMap.put("code_v", "" + exchangeKey);
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                // The converted ExchangeVo goes to the listener whether or not the code was
                // accepted; judging the result is left to the caller.
                ExchangeVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<ExchangeVo>() {
                }.getType());
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    public void exchangeList(final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        // No parameter is sent besides the api name, and the reply is read as an ExchangeListVo.
        treeMap.put("api", "user_gift_code_record");
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                ExchangeListVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<ExchangeListVo>() {
                }.getType());
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    public void getExtendsInfo(final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "get_extend_list");
        // The e_id is a fixed value; callers cannot ask for another one.
        treeMap.put("e_id","43");
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                ExtendsVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<ExtendsVo>() {
                }.getType());
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    /**
     * 获取优惠券数量
     *
     * @param onNetWorkListener listener
     */
    public void getCouponCount(final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "coupon_record");
        // Asks only for unused coupons and sets need_count to 1; the reply is read as CouponNumVo.
        treeMap.put("list_type", "unused");
        treeMap.put("need_count", "1");
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();

                CouponNumVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<CouponNumVo>() {
                }.getType());

                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {

            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    /**
     * 获取停服列表
     *
     * @param onNetWorkListener listener
     */
    public void getStopServiceList(final OnNetWorkListener onNetWorkListener) {
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "gonggao_list");
        // Fixed to type 2, page 1 and 12 items, the same parameters that getActivityList(2, 1, 12,
        // listener) would send, but handled by its own subscriber here.
        treeMap.put("type", "2");
        treeMap.put("page", "1");
        treeMap.put("pagecount", "12");
        String createData = createPostData(treeMap);
        Disposable disposable = iApiService.postClaimData(
                URL.getHttpRequestApi(treeMap),
                createData,
                getAesKeyToken()
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
            // This override only calls the inherited handler and adds nothing, unlike the coin
            // list, which also publishes a page state.
            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
            }

            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();

                // Notices come back as ActivityInfoListVo, the same type that getActivityList asks
                // for.
                ActivityInfoListVo outData = gson.fromJson(ZhGsonHelper.converts(gson.toJson(data)), new TypeToken<ActivityInfoListVo>() {
                }.getType());

                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(outData);
                }
            }

            @Override
            public void onFailure(String error) {
            }
        }.addListener(onNetWorkListener));
        addDisposable(disposable);
    }

    /**
     * A page of the notices of one type (1 activities, 2 server closing notices), for the tabs of
     * the activity and announcement screen.
     */
    public void getActivityList(int type, int page, int pageCount, OnNetWorkListener onNetWorkListener) {
        // The map need not be final here because no anonymous subscriber captures it; the request,
        // the conversion to ActivityInfoListVo and the listener call are left to the inherited
        // post helper.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "gonggao_list");
        treeMap.put("type", String.valueOf(type));
        treeMap.put("page", String.valueOf(page));
        treeMap.put("pagecount", String.valueOf(pageCount));
        post(treeMap, new TypeToken<ActivityInfoListVo>() {
        }.getType(), onNetWorkListener);
    }
}
