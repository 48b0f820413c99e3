/*
 * Issues the VIP membership and lottery requests and turns their replies into typed objects for
 * callers. Each method except buyCoupon puts an "api" name and its parameters into a TreeMap,
 * posts it through iApiService with createPostData and getAesKeyToken, and hands the subscription
 * to addDisposable. Replies arrive as a generic BaseResponseVo, which is written back to JSON, run
 * through ZhGsonHelper.converts and read again as the concrete model the caller expects. The two
 * purchase methods share one state check and one dispatch by payment type, and report through
 * OnPayCallback instead of OnNetWorkListener. The class holds no fields of its own, so its methods
 * can be called in any order.
 */
package com.sy277.app1.core.view.plus;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.BaseApp;
import com.sy277.app.R;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.pay.PayUrlVo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.inner.OnPayCallback;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.model.plus.LotteryDoVo;
import com.sy277.app1.model.plus.LotteryHistoryVo;
import com.sy277.app1.model.plus.LotteryPageVo;
import com.sy277.app1.model.plus.PlusPageVo;
import com.sy277.app1.model.plus.PlusRecordVo;
import com.sy277.app1.model.plus.PlusVo;

import java.util.TreeMap;

import org.json.JSONObject;

/**
 * iApiService, createPostData, getAesKeyToken and addDisposable come from BaseRepository; every
 * public method here returns void and reports its outcome only through the callback it is given.
 */
public class PlusRepository extends BaseRepository {

    /**
     * Loads the VIP center page (api user_vip_center_v2) and delivers a PlusPageVo. Only this
     * reader wraps its parsing in try/catch, so a malformed reply is logged and the listener's
     * onSuccess is simply not called.
     */
    public void userVipCenter(final OnNetWorkListener onNetWorkListener) {
        // A TreeMap keeps entries sorted by key, so createPostData and URL.getHttpRequestApi see
        // the parameters in the same order whatever order they were put in.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_vip_center_v2");

        // The same map feeds both the request address and the body, and is also given to the
        // subscriber; the listener is attached through addListener before the subscription reaches
        // addDisposable.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        try {
                            Gson gson = new Gson();
                            // Serializing the already parsed BaseResponseVo back to JSON lets one
                            // generic response type be re-read as the specific model below; the
                            // text passes through ZhGsonHelper.converts before that second parse.
                            String resultJson = gson.toJson(baseResponseVo);
                            resultJson = ZhGsonHelper.converts(resultJson);
                            // The anonymous TypeToken subclass carries the full target type to
                            // Gson; JSON that does not fit PlusPageVo throws into the catch below.
                            PlusPageVo vo = gson.fromJson(resultJson, new TypeToken<PlusPageVo>() {
                            }.getType());
                            if (onNetWorkListener != null) {
                                onNetWorkListener.onSuccess(vo);
                            }
                        } catch (Exception e) {
                            // Errors are only logged here, and no failure callback fires, so a
                            // caller waiting on onSuccess hears nothing back.
                            Log.e("TEST", e.getMessage());
                            e.printStackTrace();
                        }
                        Log.e("TEST", "AAA");
                    }

                    // Does nothing in this class; the same listener was passed to addListener.
                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Creates a VIP purchase order (api user_vip_pay_order_v2). vip_level and payType are sent as
     * decimal strings, for example 3 becomes "3", and payType also decides how the reply is
     * parsed.
     */
    public void buyVip(int vip_level, int payType, String currencyCode, final OnPayCallback payCallback) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_vip_pay_order_v2");
        treeMap.put("vip_level", vip_level + "");
        treeMap.put("paytype", payType + "");
        // currencyCode is stored unchanged; a TreeMap accepts null values, so a null code is kept
        // as a null entry.
        treeMap.put("currency_code", currencyCode);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(baseResponseVo);
                        resultJson = ZhGsonHelper.converts(resultJson);
                        try {
                            JSONObject resultObj = new JSONObject(resultJson);
                            // A reply with no state counts as "err", and the comparison runs on
                            // the lower-cased text, so "ERR" and "Err" take the same branch.
                            String state = resultObj.optString("state", "err");
                            if (state.toLowerCase().equals("err")) {
                                if (payCallback != null) {
                                    // The server's msg is preferred; the localized default from
                                    // resources applies only when msg is absent.
                                    String msg = resultObj.optString("msg", BaseApp.getS(R.string.zhifushujuyichang));
                                    payCallback.onPayFailed(msg);
                                }
                            } else if (state.toLowerCase().equals("empty_idcard")) {
                                if (payCallback != null)
                                    payCallback.onPayFailed("empty_idcard");
                            } else {
                                // Any other state counts as success. payType 2 and 3 both parse
                                // the reply as PayInfoVo and go to onCNPay; every other value,
                                // listed below or not, parses as PayUrlVo and goes to onURLPay, so
                                // payType 5 and payType 9 both end in onURLPay.
                                if (payType == 2) {
                                    PayInfoVo vo = gson.fromJson(resultJson, new TypeToken<PayInfoVo>() {
                                    }.getType());
                                    if (payCallback != null)
                                        payCallback.onCNPay(vo);
                                } else if (payType == 3) {
                                    PayInfoVo vo = gson.fromJson(resultJson, new TypeToken<PayInfoVo>() {
                                    }.getType());
                                    if (payCallback != null)
                                        payCallback.onCNPay(vo);
                                } else if (
                                        payType == 4
                                                || payType == 5
                                                || payType == 6
                                                || payType == 7
                                                || payType == 8
                                                || payType == 51
                                                || payType == 301) {
                                    PayUrlVo vo = gson.fromJson(resultJson, new TypeToken<PayUrlVo>() {
                                    }.getType());
                                    if (payCallback != null)
                                        payCallback.onURLPay(vo);
                                } else {
                                    // Unlisted pay types fall through to the URL flow, so a new
                                    // type that needs PayInfoVo must get its own branch above.
                                    PayUrlVo vo = gson.fromJson(resultJson, new TypeToken<PayUrlVo>() {
                                    }.getType());
                                    if (payCallback != null)
                                        payCallback.onURLPay(vo);
                                }
                            }
                        } catch (Exception e) {
                            // An exception from JSONObject or Gson becomes a failure carrying the
                            // localized generic message, so a reply that cannot be parsed still
                            // produces a callback.
                            if (payCallback != null) {
                                payCallback.onPayFailed(BaseApp.getS(R.string.zhifushujuyichang));
                            }
                        }
                    }

                    // Does nothing in this class; payCallback was handed to addListener below.
                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(payCallback)));
    }

    /**
     * Posts api user_vip_tester and delivers a PlusVo; with no try/catch here, a parse exception
     * leaves onSuccess instead of being logged.
     */
    public void userVipTester(final OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_vip_tester");

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(baseResponseVo);
                        resultJson = ZhGsonHelper.converts(resultJson);
                        PlusVo vo = gson.fromJson(resultJson, new TypeToken<PlusVo>() {
                        }.getType());
                        // The listener is untyped here, so the receiver has to know the object is
                        // a PlusVo.
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Posts api community_lottery_page and delivers a LotteryPageVo through the same
     * BaseResponseVo round trip.
     */
    public void communityLotteryPage(final OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "community_lottery_page");

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(baseResponseVo);
                        resultJson = ZhGsonHelper.converts(resultJson);
                        LotteryPageVo vo = gson.fromJson(resultJson, new TypeToken<LotteryPageVo>() {
                        }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Posts api community_lottery_do with no parameters beyond the api name, and delivers a
     * LotteryDoVo.
     */
    public void communityLotteryDo(final OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "community_lottery_do");

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(baseResponseVo);
                        resultJson = ZhGsonHelper.converts(resultJson);
                        LotteryDoVo vo = gson.fromJson(resultJson, new TypeToken<LotteryDoVo>() {
                        }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * The listener is typed to PlusRecordVo, matching the model parsed from the user_vip_record
     * reply, so onSuccess needs no cast on the receiving side.
     */
    public void plusRecord(final OnNetWorkListener<PlusRecordVo> onNetWorkListener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_vip_record");

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(baseResponseVo);
                        resultJson = ZhGsonHelper.converts(resultJson);
                        PlusRecordVo vo = gson.fromJson(resultJson, new TypeToken<PlusRecordVo>() {
                        }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Typed like plusRecord; the user_lottery_record reply is parsed as LotteryHistoryVo.
     */
    public void lotteryRecord(final OnNetWorkListener<LotteryHistoryVo> onNetWorkListener) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("api", "user_lottery_record");

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(treeMap),
                createPostData(treeMap), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(treeMap) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String resultJson = gson.toJson(baseResponseVo);
                        resultJson = ZhGsonHelper.converts(resultJson);
                        LotteryHistoryVo vo = gson.fromJson(resultJson, new TypeToken<LotteryHistoryVo>() {
                        }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onNetWorkListener)));
    }


    /**
     * Buys a coupon item by goods_id for the signed-in user from UserInfoModel. With no user it
     * returns at once and no callback fires, so callers get no answer in that case.
     */
    public void buyCoupon(int goods_id, int payType, final String currencyCode, final OnPayCallback payCallback) {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo == null) return;
        // A uid of zero or below is sent as an empty string; for example 1024 is sent as "1024"
        // while 0 is sent as "".
        String uid;
        if (userInfo.getUid() > 0)
            uid = userInfo.getUid() + "";
        else uid = "";

        // TextUtils.isEmpty treats null and "" alike, so the token param is never null.
        String token;
        if (!TextUtils.isEmpty(userInfo.getToken())) token = userInfo.getToken();
        else token = "";

        // Unlike the other methods, this goes straight through OkGo to the coupon-purchase address
        // (the setting app.couponpurchase.url, by default the address below) with form params
        // instead of the signed iApiService path. The request is not passed to addDisposable, so
        // nothing here cancels it.
        PostRequest request = OkGo.<String>post(System.getProperty("app.couponpurchase.url",
                "https://mob.example/index.php/Couponpurchase/payDo"))
                .params("uid", uid)
                .params("token", token)
                .params("goods_id", goods_id + "")
                .params("paytype", payType + "")
                .params("from_app", "1")
                .params("currency_code", currencyCode);
        // StringCallback hands over the raw body, so there is no BaseResponseVo round trip here;
        // the text goes straight to ZhGsonHelper.converts.
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String jsonStr = response.body();
                // A null or empty body ends the call without onPayFailed, so the caller receives
                // no callback.
                if (jsonStr == null || jsonStr.isEmpty()) return;
                Gson gson = new Gson();
                String resultJson = ZhGsonHelper.converts(jsonStr);
                try {
                    JSONObject resultObj = new JSONObject(resultJson);
                    // From here the handling matches buyVip: a missing state counts as "err", and
                    // case is ignored when the state is compared.
                    String state = resultObj.optString("state", "err");
                    if (state.toLowerCase().equals("err")) {
                        if (payCallback != null) {
                            // The server's msg wins; the localized default applies only when msg
                            // is missing.
                            String msg = resultObj.optString("msg", BaseApp.getS(R.string.zhifushujuyichang));
                            payCallback.onPayFailed(msg);
                        }
                    } else if (state.toLowerCase().equals("empty_idcard")) {
                        // The literal empty_idcard is the failure message, so callers can match on
                        // it.
                        if (payCallback != null)
                            payCallback.onPayFailed("empty_idcard");
                    } else {
                        // Same dispatch as buyVip: payType 2 and 3 parse as PayInfoVo for onCNPay,
                        // and all other values parse as PayUrlVo for onURLPay.
                        if (payType == 2) {
                            PayInfoVo vo = gson.fromJson(resultJson, new TypeToken<PayInfoVo>() {
                            }.getType());
                            if (payCallback != null)
                                payCallback.onCNPay(vo);
                        } else if (payType == 3) {
                            PayInfoVo vo = gson.fromJson(resultJson, new TypeToken<PayInfoVo>() {
                            }.getType());
                            if (payCallback != null)
                                payCallback.onCNPay(vo);
                        } else if (
                                payType == 4
                                        || payType == 5
                                        || payType == 6
                                        || payType == 7
                                        || payType == 8
                                        || payType == 51
                                        || payType == 301) {
                            PayUrlVo vo = gson.fromJson(resultJson, new TypeToken<PayUrlVo>() {
                            }.getType());
                            if (payCallback != null)
                                payCallback.onURLPay(vo);
                        } else {
                            // Unlisted pay types also end in onURLPay, exactly like the listed
                            // ones.
                            PayUrlVo vo = gson.fromJson(resultJson, new TypeToken<PayUrlVo>() {
                            }.getType());
                            if (payCallback != null)
                                payCallback.onURLPay(vo);
                        }
                    }
                } catch (Exception e) {
                    if (payCallback != null) {
                        // Any JSON or Gson exception is turned into the localized generic failure
                        // message.
                        payCallback.onPayFailed(BaseApp.getS(R.string.zhifushujuyichang));
                    }
                }
            }
        });
    }
}
