/*
 * Sends the Plus center's four requests through one pattern. Each builds a TreeMap of parameters
 * keyed by "api", turns it into post data, posts it with the AES key token, and subscribes an
 * RxSubscriber that reads the generic BaseResponseVo back into a typed model. The record, page and
 * coin requests hand that model unchanged to a ResultCallback. The purchase reads the answer's
 * state first and then calls one of three PayCallback methods.
 */
package com.sy277.app.core.data.repository.vip;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.App;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.pay.PayUrlVo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.core.view.vip.PlusPageVo;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.model.plus.PlusRecordVo;

import org.json.JSONObject;

import java.util.TreeMap;

import app.pay.callback.PayCallback;
import app.pay.callback.ResultCallback;

/**
 * Requests of the old Plus (VIP) center: the user's plus records, the plus page and the purchase
 * of a plus card. A purchase only creates the order; the answer says how it is to be paid.
 */
public class VipRepository extends BaseRepository {

    /**
     * Loads the user's plus records (api user_vip_record); no parameter beyond the api name is set
     * here.
     */
    public void getPlusRecords(ResultCallback<PlusRecordVo> callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "user_vip_record");
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The response is written back to JSON, passed through
                        // ZhGsonHelper.converts and read again as PlusRecordVo. The typed fields
                        // therefore come from the same body that the generic response held.
                        Gson gson = new Gson();
                        PlusRecordVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)),
                                new TypeToken<PlusRecordVo>() {
                                }.getType());
                        // A null callback is allowed; the parsed result is then dropped.
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(CallbackListener.of(callback))));
    }

    /**
     * Loads the plus page (api user_vip_center_v2) as a PlusPageVo. It uses the same JSON round
     * trip and null-callback rule as the records request.
     */
    public void getPlusPages(ResultCallback<PlusPageVo> callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "user_vip_center_v2");
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        PlusPageVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)),
                                new TypeToken<PlusPageVo>() {
                                }.getType());
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(CallbackListener.of(callback))));
    }

    /** Claims the member's coins of the day (get_vip_ptb); the page's get_ptb then reads 1. */
    public void receiveCoin(ResultCallback<BaseVo> callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_vip_ptb");
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        BaseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), BaseVo.class);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(CallbackListener.of(callback))));
    }

    /**
     * Creates the order of a plus card. The answer goes to onPayFailed when the server refuses,
     * else by pay type: 2 and 3 (Alipay, WeChat) to onCNPay, the other types to onURLPay.
     */
    public void purchasePlus(int plusId, int payType, String currency, PayCallback callback) {
        // vip_level carries the card id, paytype the type the answer is later sorted by, and
        // currency_code the currency as given. All of them are sent as strings.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "user_vip_pay_order_v2");
        map.put("vip_level", String.valueOf(plusId));
        map.put("paytype", String.valueOf(payType));
        map.put("currency_code", currency);
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // Without a callback nobody can take the result, so the answer is not even
                        // parsed.
                        if (callback == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        // JSON text of the answer, read twice below: once as a JSONObject for
                        // state and msg, and once by Gson into the pay model.
                        String json = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        try {
                            JSONObject obj = new JSONObject(json);
                            // A missing state defaults to "err" and the case is folded, so "ERR"
                            // and an absent state both count as a refusal. The state is checked
                            // before the pay type, so a refused payType 2 order still ends in
                            // onPayFailed.
                            String state = obj.optString("state", "err").toLowerCase();
                            if (state.equals("err")) {
                                // The fixed pay-data error text is used only when the server sends
                                // no msg.
                                callback.onPayFailed(obj.optString("msg", App.getResourceString(R.string.zhifushujuyichang)));
                            } else if (state.equals("empty_idcard")) {
                                // The literal "empty_idcard" is passed instead of a message, so
                                // the caller can tell a missing ID card apart from other refusals.
                                callback.onPayFailed("empty_idcard");
                            } else if (payType == 2 || payType == 3) {
                                // Example: state "ok" with payType 3 is parsed as PayInfoVo for
                                // onCNPay, while the same state with payType 1 is parsed as
                                // PayUrlVo for onURLPay.
                                PayInfoVo vo = gson.fromJson(json, new TypeToken<PayInfoVo>() {
                                }.getType());
                                callback.onCNPay(vo);
                            } else {
                                PayUrlVo vo = gson.fromJson(json, new TypeToken<PayUrlVo>() {
                                }.getType());
                                callback.onURLPay(vo);
                            }
                        } catch (Exception e) {
                            // Any exception in this block ends here with the generic pay-data
                            // error text. That covers a JSON or Gson parse failure and also an
                            // exception thrown by the callback itself.
                            callback.onPayFailed(App.getResourceString(R.string.zhifushujuyichang));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (callback != null) {
                            // Request failures reach the caller through onPayFailed with the
                            // subscriber's message.
                            callback.onPayFailed(msg);
                        }
                    }
                }.addListener(CallbackListener.of(callback))));
    }
}
