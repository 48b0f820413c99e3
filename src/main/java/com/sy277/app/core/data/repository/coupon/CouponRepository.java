/*
 * Sends four coupon requests to the server and passes each parsed answer to the caller's listener.
 * Every method builds a TreeMap whose "api" entry names the server action. It uses that same map
 * for createPostData and for URL.getHttpRequestApi, posts through iApiService.postClaimData with
 * getAesKeyToken, and hands the subscription to addDisposable. On success the generic
 * BaseResponseVo is written back to JSON, run through ZhGsonHelper.converts and read again as the
 * model for that action. The result goes to the listener only when the listener is not null, and
 * the failure callbacks do nothing with the message.
 */
package com.sy277.app.core.data.repository.coupon;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.coupon.CouponListVo;
import com.sy277.app.core.data.model.welfare.MyCouponsListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

public class CouponRepository extends BaseRepository {


    /**
     * Requests one page of coupons and parses the answer as CouponListVo. The page is sent as its
     * decimal text, so page 3 goes out as "3".
     */
    public void getCouponList(int page, OnNetWorkListener onNetWorkListener) {
        // TreeMap keeps its keys sorted, so "api" comes before "page" in the map whatever order
        // they are put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "couponlist_v2");
        map.put("page", String.valueOf(page));
        // createPostData runs after every put, so the body carries all entries of the map.
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    // error_msg is dropped here, but the listener is still handed to addListener
                    // below.
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The JSON round trip lets the generic response be re-read as the concrete
                        // CouponListVo. A new Gson is made for each response.
                        Gson gson = new Gson();
                        String json_str = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        // For a non-generic class this TypeToken gives the same Type as
                        // CouponListVo.class, which is why getCoupons can pass the class directly.
                        Type type = new TypeToken<CouponListVo>() {
                        }.getType();
                        CouponListVo listVo = gson.fromJson(json_str, type);
                        // A caller may pass a null listener; the request is still sent and its
                        // parsed result is discarded.
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(listVo);
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Claims the coupon with this coupon_id. Unlike the other methods, the listener is typed to
     * BaseVo, matching the model the answer is parsed into.
     */
    public void getCoupon(String coupon_id, OnNetWorkListener<BaseVo> onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "get_coupon");
        map.put("coupon_id", coupon_id);
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        String json_str = ZhGsonHelper.converts(gson.toJson(baseResponseVo));
                        Type type = new TypeToken<BaseVo>() {
                        }.getType();
                        BaseVo listVo = gson.fromJson(json_str, type);
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(listVo);
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Exchanges a coupon code (user_exchange_gift_code); the answer is a plain BaseVo.
     */
    public void getCoupons(String code, OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "user_exchange_gift_code");
        // The code is sent under the key code_v, not code.
        map.put("code_v", code);
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // Same JSON round trip as the other methods, but parsed straight to
                        // BaseVo.class without a TypeToken.
                        BaseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), BaseVo.class);
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * The user's coupons of one list_type (unused, used or expired), from coupon_record.
     */
    public void getCouponHistory(String listType, OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "coupon_record");
        // listType goes out unchanged. A null value is still stored, because TreeMap accepts null
        // values.
        map.put("list_type", listType);
        String data = createPostData(map);
        addDisposable(this.iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onFailure(String error_msg) {
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        // The answer is read as MyCouponsListVo through the same JSON round trip.
                        MyCouponsListVo listVo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)),
                                new TypeToken<MyCouponsListVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(listVo);
                    }
                }.addListener(onNetWorkListener)));
    }
}
