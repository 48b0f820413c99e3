/*
 * Wraps the home-page and game-listing server calls, and every method follows one pattern. It
 * builds a TreeMap of form parameters whose "api" entry names the endpoint, encodes it with
 * createPostData, and posts it through iApiService.postClaimData with the URL from
 * URL.getHttpRequestApi and the AES key token. It then moves the work onto io_main scheduling and
 * handles the reply in an RxSubscriber. Most handlers round-trip the BaseResponseVo through Gson
 * and ZhGsonHelper.converts into a typed model, then pass it to the optional OnNetWorkListener.
 * Some calls instead write to shared places: AppModel.INSTANCE, ApkDBHelper, a toast, or a JSON
 * cache entry keyed by game type that both index-page calls overwrite.
 */
package com.sy277.app.core.data.repository.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.Constants;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.search.GameSearchDataVo;
import com.sy277.app.core.data.model.mainpage.HomeGameIndexVo;
import com.sy277.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.sy277.app.core.data.model.user.NewUserCouponVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.AppModel;
import com.sy277.app1.core.data.model.game.HomePageVo;
import com.sy277.app1.model.main.OldUserBackVo;
import com.sy277.app1.model.main.recommend.CouponInfoVo;
import com.sy277.app1.model.main.recommend.LDIndexVo;
import com.sy277.app1.model.main.recommend.RecommendIndexVo;
import com.sy277.v21.data.ExtendGameVo;
import com.sy277.v24.ApkDBHelper;
import com.sy277.v24.CommonApiVo;
import com.sy277.v24.CommonDataVo;

import cache.CacheStore;
import storage.AppStorage;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * Declares no fields of its own, so every method is a stateless fire-and-forget request that
 * returns before the server answers; results reach the caller only through the listener or the
 * side effects noted on each method.
 */
public class BtGameRepository extends BaseRepository {

    /**
     * Loads one page of a game-type index, picking the endpoint from game_type, caching the
     * converted JSON and reporting page-state events tagged with the game type as the request
     * progresses.
     */
    public void getIndexGameData(int game_type, int page, OnNetWorkListener onListener) {
        final String TAG = Constants.EVENT_KEY_MAIN_PAGE_STATE;
        // A TreeMap keeps the parameters sorted by key, so createPostData and
        // URL.getHttpRequestApi always see them in the same order whatever order they were put in.
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("page", String.valueOf(page));

        // Maps game_type 1 to 4 onto four endpoint names; any other value puts no "api" entry in
        // the map, so the request carries only "page".
        switch (game_type) {
            case 1:
                postMap.put("api", "bt_game_index");
                break;
            case 2:
                postMap.put("api", "cg_game_index");
                break;
            case 3:
                postMap.put("api", "h5_game_index");
                break;
            case 4:
                postMap.put("api", "dj_game_index");
                break;
        }


        // The encoded body and the URL are both derived from the same postMap, so any parameter
        // added must go in before this line to reach either.
        String json = createPostData(postMap);
        // The subscription is handed to addDisposable, and the subscriber is built with postMap
        // and given the listener through addListener, so those pieces see the same request
        // parameters and callback as onSuccess does.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {
                    @Override
                    protected void onNoNetWork() {
                        // Runs the base no-network handling first, then publishes page state "1"
                        // for this game type.
                        super.onNoNetWork();
                        showPageState(TAG, String.valueOf(game_type), "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        // The response is serialized back to JSON and passed through
                        // ZhGsonHelper.converts, and that string is what gets both cached and
                        // parsed, so the cache and the returned model hold the same content.
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<HomeGameIndexVo>() {
                        }.getType();

                        // The cache write happens before parsing, so the converted text is kept
                        // even if the model class later changes; for game_type 3 the key is
                        // "JsonData_3".
                        saveDataToSdCard("JsonData_" + game_type, data);

                        HomeGameIndexVo vo2 = gson.fromJson(data, type);
                        // The listener is optional here: a null listener still gets the cache
                        // write and the page-state event.
                        if (onListener != null) onListener.onSuccess(vo2);
                        // State "4" is published only after the listener has run, so a handler
                        // reacting to it can assume the data was already delivered.
                        showPageState(TAG, String.valueOf(game_type), "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure publishes state "2" for the game type; nothing is cached and
                        // the listener is not called from this override.
                        showPageState(TAG, String.valueOf(game_type), "2");
                    }
                }.addListener(onListener))
        );
    }

    /**
     * Writes a JSON string into the app's JSON data directory through CacheStore under the given
     * key; subclasses may call it because it is protected.
     */
    protected void saveDataToSdCard(String key, String json) {
        File file = AppStorage.getInstance().getJsonDataDir();
        // Creates the directory when it does not yet exist, so CacheStore.of always gets the
        // directory path even on the first run.
        if (!file.exists()) {
            file.mkdir();
        }
        // A new CacheStore handle is made on every call; getIndexGameData and getIndexPage both
        // write "JsonData_" plus the game type, so for the same type the later call's data is what
        // is stored.
        CacheStore aCache = CacheStore.of(file);
        aCache.put(key, json);
    }

    /**
     * Fetches the game genre list for the navigation screen and hands a GameNavigationListVo to
     * the listener; failures are left to the base subscriber and listener.
     */
    public void getGameNavigationData(final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "game_genre");

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<GameNavigationListVo>() {
                        }.getType();

                        GameNavigationListVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    //游戏搜索推荐
    public void getGameSearchData(final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "game_s_best");
        // client_type and best_title are sent as the fixed value "1" on every search-suggestion
        // request; the method takes no parameters that vary them.
        postMap.put("client_type", String.valueOf(1));
        postMap.put("best_title", "1");

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<GameSearchDataVo>() {
                        }.getType();

                        // The parsed GameSearchDataVo goes to the listener only; nothing is cached
                        // or stored.
                        GameSearchDataVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    /**
     * Prefetches the same index_page_recommend_v3 data as getRecommendData, but with no listener:
     * the only output is the model stored into AppModel.INSTANCE, where other code can read it
     * later.
     */
    public void getCacheRecommendData() {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "index_page_recommend_v3");
        postMap.put("client_type", String.valueOf(1));

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<RecommendIndexVo>() {
                        }.getType();

                        RecommendIndexVo vo2 = gson.fromJson(data, type);

                        // Overwrites whatever recommend model AppModel held before; on failure the
                        // previous value is left in place.
                        AppModel.INSTANCE.setRecommendDataVo(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                })
        );
    }

    /**
     * Same request as getCacheRecommendData, but delivers the com.sy277.app1 RecommendIndexVo to
     * the listener instead of storing it globally.
     */
    public void getRecommendData(final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "index_page_recommend_v3");
        postMap.put("client_type", String.valueOf(1));

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<RecommendIndexVo>() {
                        }.getType();

                        RecommendIndexVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    /**
     * The recommend tab's sections (content_NN, plaques and banners) of index_page_recommend_v3.
     */
    public void getRecommendIndex(final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "index_page_recommend_v3");
        postMap.put("client_type", String.valueOf(1));

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        // Identical request to getRecommendData; the difference lies only in the
                        // model class the converted JSON is parsed into.
                        String data = ZhGsonHelper.converts(gson.toJson(vo));
                        com.sy277.app.core.data.model.RecommendIndexVo vo2 =
                                gson.fromJson(data, com.sy277.app.core.data.model.RecommendIndexVo.class);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    /**
     * Claims a coupon by its id.
     */
    public void getCoupon(final String couponId, final OnNetWorkListener onListener) {
        // The id is placed in the map exactly as given, with no empty or null check before
        // sending.
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "get_coupon");
        postMap.put("coupon_id", couponId);

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        // The reply is read only as a BaseVo, so just the common status fields
                        // reach the listener; whether the claim succeeded is left to the listener
                        // to check.
                        BaseVo vo2 = gson.fromJson(ZhGsonHelper.converts(gson.toJson(vo)), BaseVo.class);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    /**
     * Loads the index_page_recommend_zk variant of the recommend page and delivers it as an
     * LDIndexVo.
     */
    public void getRecommendLDData(final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "index_page_recommend_zk");
        postMap.put("client_type", String.valueOf(1));

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<LDIndexVo>() {
                        }.getType();

                        LDIndexVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    /**
     * Same endpoint as getCoupon(String, ...), but takes the id from a CouponInfoVo; entity must
     * not be null since it is dereferenced before any request is built.
     */
    public void getCoupon(final CouponInfoVo entity, final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "get_coupon");
        // String.valueOf turns the id into the parameter text, so an id of 25 is sent as "25".
        postMap.put("coupon_id", String.valueOf(entity.getCoupon_id()));

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {
                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<BaseVo>() {
                        }.getType();

                        BaseVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    /**
     * Paged game index for any game_type through the single game_index_page endpoint, with the
     * same page-state events and cache key scheme as getIndexGameData but parsed into HomePageVo.
     */
    public void getIndexPage(int game_type, int page, String order, OnNetWorkListener onListener) {
        final String TAG = Constants.EVENT_KEY_MAIN_PAGE_STATE;
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("page", String.valueOf(page));
        // Page size is fixed at 20; callers choose only the page number.
        postMap.put("pagecount", "20");
        // game_type is sent as decimal text, so type 2 becomes "2".
        postMap.put("game_type", game_type + "");
        postMap.put("api", "game_index_page");

        // order is sent only when non-empty; TextUtils.isEmpty treats both null and "" as empty,
        // so either one leaves the server's default ordering.
        if (!TextUtils.isEmpty(order)) {
            postMap.put("order", order);
        }
        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // Same state code as getIndexGameData uses for no network, keyed by
                        // game_type so listeners can tell tabs apart.
                        showPageState(TAG, String.valueOf(game_type), "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<HomePageVo>() {
                        }.getType();

                        // Uses the same "JsonData_" key as getIndexGameData, so the two calls
                        // replace each other's cached page for a given game type.
                        saveDataToSdCard("JsonData_" + game_type, data);

                        HomePageVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                        // As in getIndexGameData, state "4" follows listener delivery, and
                        // failures publish "2".
                        showPageState(TAG, String.valueOf(game_type), "4");
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(TAG, String.valueOf(game_type), "2");
                    }
                }.addListener(onListener))
        );
    }

    /**
     * Asks the new_reg_pop endpoint for the new-user coupon popup data and delivers it as
     * NewUserCouponVo.
     */
    public void getNewUserCoupon(final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "new_reg_pop");

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<NewUserCouponVo>() {
                        }.getType();

                        NewUserCouponVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }


    /**
     * Loads top-menu content for an eid and slider id, both sent as decimal strings, and delivers
     * an ExtendGameVo.
     */
    public void getExtendData(int eid, int sliderId, final OnNetWorkListener onListener) {
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "top_menu_content");
        postMap.put("eid", eid + "");
        postMap.put("slider_id", sliderId + "");

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        String data = ZhGsonHelper.converts(json);
                        Type type = new TypeToken<ExtendGameVo>() {
                        }.getType();

                        ExtendGameVo vo2 = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(vo2);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    //获取不需要分包的游戏id
    public void getNoNeedSplitApkGameList() {
        // Runs with no listener; its only effect is writing ids into ApkDBHelper.
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "common_api");

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String json = gson.toJson(vo);
                        // Unlike the other handlers, this one parses the raw Gson output and does
                        // not pass it through ZhGsonHelper.converts.
                        String data = json;
                        Type type = new TypeToken<CommonApiVo>() {
                        }.getType();

                        CommonApiVo apiVo = gson.fromJson(data, type);
                        // Each level of the reply is null-checked, so a missing body, missing data
                        // or missing list silently skips the database write.
                        if (null != apiVo) {
                            CommonDataVo commonDataVo = apiVo.getData();
                            if (null != commonDataVo) {
                                List<Integer> needSpitApks = commonDataVo.getNeed_spit_apk();
                                // An empty list is also skipped, so the stored ids are only ever
                                // added to here, never cleared by an empty reply.
                                if (null != needSpitApks && needSpitApks.size() > 0) {
                                    // Inserts the whole list in one call to the shared ApkDBHelper
                                    // instance obtained through its Companion.
                                    ApkDBHelper.Companion.getInstance().insert(needSpitApks);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                })
        );
    }

    //获取老用户回归数据
    public void getOldUserBackReward(final OnNetWorkListener onListener) {
        // Fetches returning-user reward data; mt_v2 is always sent as "1", and the result reaches
        // the listener as OldUserBackVo.
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "userrecall_vip_mt");
        postMap.put("mt_v2", "1");

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String data = ZhGsonHelper.converts(gson.toJson(vo));
                        Type type = new TypeToken<OldUserBackVo>() {
                        }.getType();

                        OldUserBackVo oldUserBackReward = gson.fromJson(data, type);
                        if (onListener != null) onListener.onSuccess(oldUserBackReward);
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }.addListener(onListener))
        );
    }

    //老用户领取回归奖励
    public void getOldUserReward(String mtRecordId) {
        // Claims a returning-user reward identified by mtRecordId and reports the outcome only
        // through a toast, since there is no listener.
        TreeMap<String, String> postMap = new TreeMap<>();
        postMap.put("api", "userrecall_receive");
        postMap.put("mt_record_id", mtRecordId);

        String json = createPostData(postMap);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(postMap), json, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(postMap) {

                    @Override
                    public void onSuccess(BaseResponseVo vo) {
                        Gson gson = new Gson();
                        String data = ZhGsonHelper.converts(gson.toJson(vo));
                        Type type = new TypeToken<BaseVo>() {
                        }.getType();

                        BaseVo baseVo = gson.fromJson(data, type);
                        // A null parse result shows nothing; otherwise isStateOK chooses between a
                        // fixed success toast and an error toast carrying the server's message.
                        if (null != baseVo) {
                            if (baseVo.isStateOK()) {
                                ToastT.success("领取成功");
                            } else {
                                ToastT.error(baseVo.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                })
        );
    }

}
