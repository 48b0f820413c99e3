/*
 * Builds parameter maps for the gold store page and for gold purchases, signs them with
 * createPostData, posts them through the inherited API service on SchedulerProvider's schedulers,
 * and registers each subscription with addDisposable. Each successful BaseResponseVo is serialized
 * back to JSON with Gson, passed through JsonCipher.localizeJson, then parsed into a concrete
 * model. For purchases, the response state, payType and the wx/ali type strings pick exactly one
 * PayCallback method.
 */
package app.pay;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.App;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.pay.PayH5UrlVo;
import com.sy277.app.core.data.model.pay.PayUrlVo;
import com.sy277.app.core.data.model.pay.StoreDataVo;
import com.sy277.app.core.data.model.user.PayInfoVo;

import java.util.TreeMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import com.sy277.app.config.URL;

import app.network.JsonCipher;

import app.pay.callback.ResultCallback;
import app.pay.callback.PayCallback;

import app.net.observer.ApiObserver2;

import com.sy277.app.core.data.BaseRepository;
import scheduler.SchedulerProvider;

public class PayGoldRepository extends BaseRepository {

    /**
     * Only delegates to the inherited getUserInfo with the same arguments; nothing is returned or
     * reported here.
     */
    public void refreshUserData(int uid, String token, String username) {
        getUserInfo(uid, token, username);
    }

    /**
     * 获取商品数据
     */
    public void loadStoreData(final ResultCallback<StoreDataVo> callback) {
        // A TreeMap iterates in key order, so createPostData sees the parameters in the same order
        // whatever order they were put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "pay_gold_page");

        String signStr = createPostData(map);

        // The same map picks the endpoint through URL.getHttpRequestApi and is also handed to
        // ApiObserver2, while the signed body and the getAesKeyToken header travel with the
        // request.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), signStr, getAesKeyToken())
                .compose(SchedulerProvider.applySchedulers())
                .subscribeWith(new ApiObserver2<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();
                        // The base response type is not the target model, so it is turned back
                        // into JSON, localized, and then deserialized as StoreDataVo.
                        String enc = gson.toJson(data);
                        String dec = JsonCipher.localizeJson(enc);
                        StoreDataVo responseVo = gson.fromJson(dec, new TypeToken<StoreDataVo>() {
                        }.getType());
                        // The callback may be null; it is also given to the observer through
                        // setListener.
                        if (callback != null) {
                            callback.onSuccess(responseVo);
                        }
                    }
                }.setListener(callback)));
    }

    /**
     * 购买元宝
     *
     * @param payType       支付类型 (2 支付宝, 3 微信, 其余按返回的支付链接处理)
     * @param payTypeCodeId 支付通道(下单传递):
     * @param amount        充值金额
     * @param currencyCode  货币类型 如 MYR 马来西亚
     */
    public void submitPayGold(String wxPayType, String aliPayType, int payType, int payTypeCodeId, @NotNull String amount, @NotNull String currencyCode, PayCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "pay_gold");
        // Channel ids are sent only when positive, and both keys carry the same value; 0 or -1
        // leaves both out.
        if (payTypeCodeId > 0) {
            map.put("paytype_code_id", payTypeCodeId + "");
            map.put("paytype_child_id", payTypeCodeId + "");
        }
        // 通道 301 不传货币类型，金额传 0
        if (payTypeCodeId != 301 && currencyCode != null && !currencyCode.isEmpty()) {
            map.put("currency_code", currencyCode);
        }
        map.put("paytype", payType + "");
        // For example, channel 301 with amount "50" sends amount and total as "0"; any other
        // channel sends "50" for both.
        if (payTypeCodeId != 301){
            map.put("amount", amount);
            map.put("total", amount);
        }else {
            map.put("amount", "0");
            map.put("total", "0");
        }

        // paytype 为 7 时按通道设置 currency_code：301 传空，其余传 MYR
        if (payType == 7 && payTypeCodeId != -1) {
            if (payTypeCodeId == 301){
                map.put("currency_code", "");
            }else {
                map.put("currency_code", "MYR");
            }
        }

        // Both type strings are sent for every payType; they also decide the response parsing
        // below.
        map.put("wx_pay_type", wxPayType);
        map.put("ali_pay_type", aliPayType);

        String signStr = createPostData(map);
        String headerStr = getAesKeyToken();
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), signStr, headerStr).compose(SchedulerProvider.applySchedulers()).subscribeWith(new ApiObserver2<BaseResponseVo>(map) {
            @Override
            public void onFailure(String msg) {
                if (callback != null) callback.onPayFailed(msg);
            }

            @Override
            public void onSuccess(BaseResponseVo data) {
                Gson gson = new Gson();
                String enc = gson.toJson(data);
                String dec = JsonCipher.localizeJson(enc);
                try {
                    JSONObject json = new JSONObject(dec);
                    // A response without state defaults to "err" and counts as a failure; the
                    // comparisons ignore case through toLowerCase.
                    String state = json.optString("state", "err");
                    if (state.toLowerCase().equals("err")) {
                        if (callback != null) {
                            // Uses the server's msg when present and otherwise the localized
                            // fallback text.
                            String msg = json.optString("msg", App.getResourceString(R.string.zhifushujuyichang));
                            callback.onPayFailed(msg);
                        }
                    } else if (state.toLowerCase().equals("empty_idcard")) {
                        if (callback != null) {
                            // Passes the literal marker instead of a message, so the caller can
                            // tell this case apart from other failures.
                            callback.onPayFailed("empty_idcard");
                        }
                    } else {
                        // Only payType 2 or 3 with the matching type string "app" yields PayInfoVo
                        // through onCNPay; for example, payType 3 with wxPayType "h5" goes to
                        // onCNH5Pay.
                        if (payType == 2 && aliPayType.equals("app")) {
                            PayInfoVo responseVo = gson.fromJson(dec, new TypeToken<PayInfoVo>() {
                            }.getType());
                            if (callback != null) callback.onCNPay(responseVo);
                        } else if (payType == 3 && wxPayType.equals("app")) {
                            PayInfoVo responseVo = gson.fromJson(dec, new TypeToken<PayInfoVo>() {
                            }.getType());
                            if (callback != null) callback.onCNPay(responseVo);
                        } else {
                            if (payType == 2 || payType == 3) {
                                PayH5UrlVo responseVo = gson.fromJson(dec, new TypeToken<PayH5UrlVo>() {
                                }.getType());
                                if (callback != null) callback.onCNH5Pay(responseVo);
                            } else if (payType == 4 || payType == 5 || payType == 6 || payType == 7 || payType == 8) {
                                PayUrlVo responseVo = gson.fromJson(dec, new TypeToken<PayUrlVo>() {
                                }.getType());
                                if (callback != null) callback.onURLPay(responseVo);
                            } else {
                                PayUrlVo responseVo = gson.fromJson(dec, new TypeToken<PayUrlVo>() {
                                }.getType());
                                if (callback != null) callback.onURLPay(responseVo);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onPayFailed(App.getResourceString(R.string.zhifushujuyichang));
                    }
                }
            }
        }.setListener(callback)));
    }
}
