/*
 * Sends recharge requests to the server API: each method fills a sorted parameter map keyed by an
 * "api" entry, turns it into a request body with createPostData and an endpoint with
 * URL.getHttpRequestApi, and registers the subscription with addDisposable. Responses are
 * delivered on the main thread through RxSchedulers.io_main. Each response is serialized back to
 * JSON, passed through ZhGsonHelper.converts, and parsed into the type the caller expects. payDo
 * also looks at the response state and the pay type to pick which OnPayCallback method gets the
 * result.
 */
package com.sy277.app.core.data.repository.pay;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.BaseApp;
import com.sy277.app.R;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.pay.PayH5UrlVo;
import com.sy277.app.core.data.model.pay.PayUrlVo;
import com.sy277.app.core.data.model.pay.StoreDataVo;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.inner.OnPayCallback;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.util.TreeMap;

import org.json.JSONObject;

public class RechargeRepository extends BaseRepository {

    /**
     * Fetches the gold purchase page data with union_pay fixed to "1" and hands the parsed
     * StoreDataVo to the listener; onFailure does nothing here.
     */
    public void getPayData(OnNetWorkListener<StoreDataVo> onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "pay_gold_page");
        map.put("union_pay", "1");
        String param = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), param, getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseVo) {
                        Gson gson = new Gson();
                        // The generic response is round-tripped through JSON and
                        // ZhGsonHelper.converts so the same payload can be read again as the
                        // concrete StoreDataVo.
                        String responseData = ZhGsonHelper.converts(gson.toJson(baseVo));
                        StoreDataVo responseVo = gson.fromJson(responseData, new TypeToken<StoreDataVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(responseVo);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Same request and parse pattern as getPayData, with only the api key sent and the result read
     * as a plain BaseVo.
     */
    public void getPaymentDaysPtb(OnNetWorkListener<BaseVo> onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_payment_days_ptb");
        String param = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), param, getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseVo) {
                        Gson gson = new Gson();
                        String responseData = ZhGsonHelper.converts(gson.toJson(baseVo));
                        BaseVo responseVo = gson.fromJson(responseData, new TypeToken<BaseVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(responseVo);
                        }
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * goldNum is both the item id and a switch: 301 sends zero amounts and drops the caller's
     * currency, and -1 keeps the caller's currency even for pay type 7. For example, goldNum 50,
     * payType 7, currencyCode "SGD" sends ids "50", amount and total from the caller, and
     * currency_code "MYR", because the later pay type 7 block overwrites "SGD".
     */
    public void payDo(String wxPayType, String aliPayType, int payType,
                      int goldNum, String total, String currencyCode,
                      OnPayCallback payCallback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "pay_gold");
        String itemId;
        // When goldNum is zero or negative, no item ids are sent at all.
        if (goldNum > 0) {
            itemId = "" + goldNum;
            map.put("paytype_code_id", itemId);
            map.put("paytype_child_id", itemId);
        }
        // The caller's currency is sent only when it is non-null and non-empty, and never for item
        // 301.
        if (goldNum != 301) {
            if (currencyCode != null) {
                if (!currencyCode.isEmpty()) {
                    map.put("currency_code", currencyCode);
                }
            }
        }
        map.put("paytype", "" + payType);
        // Both amount and total carry the same value; for item 301 both are forced to "0" whatever
        // total was passed.
        if (goldNum != 301) {
            map.put("amount", total);
            map.put("total", total);
        } else {
            map.put("amount", "0");
            map.put("total", "0");
        }
        // Runs after the currency step above, so for pay type 7 it replaces any currency the
        // caller gave: an empty string for 301 and "MYR" for other items except -1.
        if (payType == 7) {
            if (goldNum != -1) {
                if (goldNum == 301) {
                    map.put("currency_code", "");
                } else {
                    map.put("currency_code", "MYR");
                }
            }
        }
        map.put("wx_pay_type", wxPayType);
        map.put("ali_pay_type", aliPayType);
        String param = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), param, getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    // Request or subscriber failures go straight to onPayFailed with the
                    // subscriber's message.
                    @Override
                    public void onFailure(String msg) {
                        if (payCallback != null) {
                            payCallback.onPayFailed(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseVo) {
                        Gson gson = new Gson();
                        String responseData = ZhGsonHelper.converts(gson.toJson(baseVo));
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // A response without a state counts as "err", and the comparison
                            // ignores case.
                            String state = jsonObject.optString("state", "err");
                            if (state.toLowerCase().equals("err")) {
                                if (payCallback != null) {
                                    // The server's own msg is preferred; the localized string is
                                    // used only when msg is absent.
                                    String msg = jsonObject.optString("msg", BaseApp.getS(R.string.zhifushujuyichang));
                                    payCallback.onPayFailed(msg);
                                }
                            } else if (state.toLowerCase().equals("empty_idcard")) {
                                if (payCallback != null) {
                                    // The literal "empty_idcard" is passed as the failure message,
                                    // so the caller can tell this case apart from ordinary errors.
                                    payCallback.onPayFailed("empty_idcard");
                                }
                            } else {
                                // Pay type 2 with ali "app", or 3 with wx "app", gets a PayInfoVo
                                // through onCNPay; any other wx or ali type for pay types 2 and 3
                                // falls through to the H5 branch below.
                                if (payType == 2 && aliPayType.equals("app")) {
                                    PayInfoVo responseVo = gson.fromJson(responseData, new TypeToken<PayInfoVo>() {
                                    }.getType());
                                    if (payCallback != null) {
                                        payCallback.onCNPay(responseVo);
                                    }

                                } else if (payType == 3 && wxPayType.equals("app")) {
                                    PayInfoVo responseVo = gson.fromJson(responseData, new TypeToken<PayInfoVo>() {
                                    }.getType());
                                    if (payCallback != null) {
                                        payCallback.onCNPay(responseVo);
                                    }

                                } else {
                                    if (payType == 2 || payType == 3) {
                                        PayH5UrlVo payH5UrlVo = gson.fromJson(responseData, new TypeToken<PayH5UrlVo>() {
                                        }.getType());
                                        if (payCallback != null) {
                                            payCallback.onCNH5Pay(payH5UrlVo);
                                        }
                                    } else if (payType == 4 || payType == 5 || payType == 6 || payType == 7 || payType == 8) {
                                        PayUrlVo payUrlVo = gson.fromJson(responseData, new TypeToken<PayUrlVo>() {
                                        }.getType());
                                        if (payCallback != null) {
                                            payCallback.onURLPay(payUrlVo);
                                        }
                                    } else {
                                        PayUrlVo payUrlVo = gson.fromJson(responseData, new TypeToken<PayUrlVo>() {
                                        }.getType());
                                        if (payCallback != null) {
                                            payCallback.onURLPay(payUrlVo);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            if (payCallback != null) {
                                payCallback.onPayFailed(BaseApp.getS(R.string.zhifushujuyichang));
                            }
                        }

                    }
                }.addListener(payCallback)));
    }

}
