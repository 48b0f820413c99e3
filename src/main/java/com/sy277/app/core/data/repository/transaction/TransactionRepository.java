/*
 * Sends the app's trade requests and hands each result to an OnNetWorkListener as a typed object.
 * Each network method fills a TreeMap with an "api" name and its own fields, turns it into a post
 * body with createPostData, and posts it through iApiService with a token. It then applies
 * RxSchedulers.io_main and hands the subscriber returned by subscribeWith to addDisposable. On
 * success the untyped BaseResponseVo is written back to JSON with Gson, passed through
 * ZhGsonHelper.converts and parsed again as the method's own result type, which goes to the
 * listener if one was given. getTransactionList is the exception: it reads a bundled JSON page
 * from the app's assets on the calling thread.
 */
package com.sy277.app.core.data.repository.transaction;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.BaseApp;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.transaction.GameXhInfoVo;
import com.sy277.app.core.data.model.transaction.PayBeanVo;
import com.sy277.app.core.data.model.transaction.TradeAuditGoodListVo;
import com.sy277.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoListVo;
import com.sy277.app.core.data.model.transaction.TradeGoodListVo;
import com.sy277.app.core.data.model.transaction.TradePayDataVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Holds no fields of its own. Each method builds a new Gson, and every method except
 * getTradeGoodList, getTradeRecordList, searchGame and transactionSell also builds a new parameter
 * map, so calls do not share state here and may be made in any order.
 */
public class TransactionRepository extends BaseRepository {

    public TransactionRepository() {
    }

    /**
     * 交易商品列表
     *
     * @param params            post参数
     * @param onNetWorkListener 接口回调
     */
    public void getTradeGoodList(TreeMap<String, String> params,
                                 OnNetWorkListener onNetWorkListener) {
        // A null map is replaced by an empty one. A non-null map is the caller's own object, so it
        // gains the "api" entry below, or has an existing one overwritten, and keeps it after the
        // call returns.
        if (params == null) params = new TreeMap<>();

        params.put("api", "trade_goods_list_v2");
        // The body is built only after "api" is in the map, so the api name is part of what
        // createPostData encodes. The same map also goes to URL.getHttpRequestApi and to the
        // RxSubscriber constructor.
        String postData = createPostData(params);

        // The request is only built here; it starts when subscribeWith subscribes. io_main is
        // composed in before that, so the callbacks below run on the schedulers
        // RxSchedulers.io_main picks. The listener is also attached to the subscriber through
        // addListener.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        // The response arrives as the general BaseResponseVo. It is serialized
                        // back to JSON so the same text can be converted and parsed into
                        // TradeGoodListVo.
                        Gson gson = new Gson();

                        // The anonymous TypeToken subclass carries the target type to fromJson.
                        // The network methods below repeat this round trip, each with its own
                        // result type.
                        TradeGoodListVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<TradeGoodListVo>() {
                                }.getType());

                        // The response is parsed even when no listener was given; in that case
                        // only the callback is skipped.
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 交易记录
     *
     * @param params          post参数
     * @param onNetWorkListener 接口回调
     */
    public void getTradeRecordList(TreeMap<String, String> params,
                                   OnNetWorkListener onNetWorkListener) {
        // As in getTradeGoodList, a non-null map passed in is changed in place and keeps the "api"
        // entry.
        if (params == null) params = new TreeMap<>();

        // Same flow as getTradeGoodList, but with a different api name, and the reply is read as
        // TradeGoodInfoListVo instead.
        params.put("api", "trade_goods_list");
        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        TradeGoodInfoListVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<TradeGoodInfoListVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 交易发布检测
     *
     * @param onNetWorkListener 接口回调
     */
    public void checkTransaction(OnNetWorkListener onNetWorkListener) {
        // Takes no input: the map holds only the api name. The reply is read as the plain BaseVo,
        // so callers get only what BaseVo carries.
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_add_check");
        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 发布商品（搜索游戏）
     *
     * @param params            post参数
     * @param onNetWorkListener 接口回调
     */
    public void searchGame(TreeMap<String, String> params,
                           OnNetWorkListener onNetWorkListener) {
        // As above, a non-null map passed in keeps the "api" entry after the call.
        if (params == null) params = new TreeMap<>();

        // Uses the general "gamelist" api, so results come back as GameListVo, the same type
        // getTransactionGame delivers.
        params.put("api", "gamelist");
        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        GameListVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<GameListVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 获取交易商品详情
     *
     * @param gid               id
     * @param type              类型
     * @param onNetWorkListener 接口回调
     */
    public void getTradeGoodDetail(String gid, String type,
                                   OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_goods_info");
        // gid is always put, even when null or empty, since TreeMap accepts null values. type is
        // added only when it has text, so a null or "" type sends no "type" key at all rather than
        // an empty one.
        params.put("gid", gid);
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        // The same map, now holding gid and possibly type, is also what URL.getHttpRequestApi and
        // the RxSubscriber receive.
        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        // Only this method reads the reply as TradeGoodDetailInfoVo.
                        TradeGoodDetailInfoVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<TradeGoodDetailInfoVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 下架商品
     *
     * @param gid               商品id
     * @param onNetWorkListener 接口回调
     */
    public void offLineTradeGood(String gid,
                                 OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        // The map holds just the api name and gid; the reply is read as BaseVo.
        params.put("api", "trade_goods_off");
        params.put("gid", gid);

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params),
                postData, getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 删除交易记录
     *
     * @param gid               商品id
     * @param onNetWorkListener 接口回调
     */
    public void deleteTradeRecord(String gid,
                                  OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        // Same shape as offLineTradeGood with a different api name: only gid is sent, and the
        // reply is a BaseVo.
        params.put("api", "trade_goods_del");
        params.put("gid", gid);

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params),
                postData, getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 取消交易商品
     *
     * @param gid               商品id
     * @param onNetWorkListener 接口回调
     */
    public void cancelTradeGoods(String gid,
                                 OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();
        // Again only the api name and gid are sent, and the reply is read as BaseVo.
        params.put("api", "trade_goods_cancel");
        params.put("gid", gid);

        String postData = createPostData(params);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 购买交易商品
     *
     * @param gid               商品id
     * @param payType           支付方式
     * @param currencyCode      货币代码
     * @param onNetWorkListener 接口回调
     */
    public void buyTradeGood(String gid, int payType, String currencyCode,
                             OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_goods_order");
        // All three inputs are put as given, so a null gid or currencyCode is stored as a null
        // value in the map.
        params.put("gid", gid);
        params.put("currency_code", currencyCode);
        // payType is sent as decimal text; for example, 2 becomes "2".
        params.put("pay_type", String.valueOf(payType));
        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        // The order reply is read as PayBeanVo.
                        PayBeanVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<PayBeanVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 取消订单
     *
     * @param orderId           订单id
     * @param onNetWorkListener 接口回调
     */
    public void cancelTradePayOrder(String orderId,
                                    OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_pay_cancel");
        // Uses the key "orderid" rather than "gid". The reply is read as PayBeanVo, the same type
        // buyTradeGood delivers.
        params.put("orderid", orderId);

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        PayBeanVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<PayBeanVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 获取交易可售游戏
     *
     * @param onNetWorkListener 接口回调
     */
    public void getTransactionGame(OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        // Sends only the api name; the reply is read as GameListVo, like searchGame.
        params.put("api", "trade_user_game");

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        GameListVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<GameListVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 获取游戏小号
     *
     * @param gameId            游戏id
     * @param onNetWorkListener 接口回调
     */
    public void getTransactionGameXh(String gameId,
                                     OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_user_xhlist");
        // The key is "gameid", as in getTradeCode; the reply is read as GameXhInfoVo.
        params.put("gameid", gameId);

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        GameXhInfoVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<GameXhInfoVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 发布交易商品（带图片上传）
     *
     * @param params        post参数
     * @param picFiles      图片文件
     * @param onNetWorkListener 接口回调
     */
    public void transactionSell(TreeMap<String, String> params,
                                TreeMap<String, File> picFiles,
                                OnNetWorkListener onNetWorkListener) {

        // params is used exactly as given: no null check is made and no "api" entry is added here,
        // so the request carries only what the caller put in the map.
        String postData = createPostData(params);

        // Unlike the other requests, this one goes through postClaimDataWithPic. The encoded body
        // is wrapped again by createPostPicData, the token comes from createAESToken rather than
        // getAesKeyToken, and the picFiles map is turned into request parts by
        // createPostPicPartData.
        addDisposable(iApiService.postClaimDataWithPic(URL.getHttpRequestApi(params),
                createPostPicData(postData),
                createAESToken(),
                createPostPicPartData(picFiles)).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        // The reply is read as plain BaseVo.
                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 获取交易商品编码
     *
     * @param gameId            游戏id
     * @param onNetWorkListener 接口回调
     */
    public void getTradeCode(String gameId,
                             OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_get_code");
        // Sends the api name and gameid, and reads the reply as plain BaseVo.
        params.put("gameid", gameId);

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 修改账号价格
     *
     * @param gid               交易id
     * @param goodsPrice        价格
     * @param code              编码
     * @param onNetWorkListener 接口回调
     */
    public void getModifyGoodPrice(String gid, int goodsPrice, String code,
                                   OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        params.put("api", "trade_modify_goods_price");
        params.put("gid", gid);
        // goodsPrice is an int, so only whole values can be sent; for example, 150 becomes "150".
        // code and gid are put as given.
        params.put("goods_price", String.valueOf(goodsPrice));
        params.put("code", code);

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        // The reply is read as BaseVo.
                        BaseVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<BaseVo>() {
                                }.getType());
                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 获取交易支付界面数据
     *
     * @param onNetWorkListener 接口回调
     */
    public void getPayData(OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> params = new TreeMap<>();

        // Sends only the api name; the reply is read as TradePayDataVo, which only this method
        // produces.
        params.put("api", "trade_goods_order_page");

        String postData = createPostData(params);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), postData,
                getAesKeyToken()).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    public void onSuccess(BaseResponseVo data) {
                        Gson gson = new Gson();

                        TradePayDataVo vo = gson.fromJson(
                                ZhGsonHelper.converts(gson.toJson(data)),
                                new TypeToken<TradePayDataVo>() {
                                }.getType());

                        if (onNetWorkListener != null)
                            onNetWorkListener.onSuccess(vo);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * 从本地 assets 读取交易列表（仅支持第 1-20 页）
     *
     * @param onNetWorkListener 接口回调
     * @param page              页码
     */
    public void getTransactionList(OnNetWorkListener onNetWorkListener, int page) {
        // Only pages 1 to 20 do anything. For example, page 3 reads deals/page3.json, while page 0
        // or 21 returns at once with no callback.
        if (page > 0 && page < 21) {
            try {
                // The assets come from BaseApp.instance() and are read on the calling thread, with
                // no Rx chain, so the listener is called before this method returns.
                AssetManager manager = BaseApp.instance().getAssets();
                byte[] buffer;
                try (InputStream inputStream = manager.open("deals/page" + page + ".json")) {
                    // The buffer is sized by available() and filled by a single read call. The
                    // try-with-resources block closes the stream before any parsing starts.
                    buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                }
                String json = new String(buffer, StandardCharsets.UTF_8);
                // A file with no text returns with no callback.
                if (json.isEmpty() || TextUtils.isEmpty(json)) {
                    return;
                }
                Gson gson = new Gson();
                // Unlike the network methods, the file text goes straight to ZhGsonHelper.converts
                // with no BaseResponseVo round trip, and is read as TradeAuditGoodListVo.
                TradeAuditGoodListVo listVo = gson.fromJson(
                        ZhGsonHelper.converts(json),
                        new TypeToken<TradeAuditGoodListVo>() {
                        }.getType());
                if (onNetWorkListener != null) {
                    onNetWorkListener.onSuccess(listVo);
                }
            } catch (IOException e) {
                // A missing asset or a read error is only printed; the listener is not called.
                e.printStackTrace();
            }
        }
    }
}
