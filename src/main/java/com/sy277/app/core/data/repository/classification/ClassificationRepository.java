/*
 * Sends game-category, game-list and search requests to the server and hands each parsed result to
 * the caller's OnNetWorkListener. Each public method fills a TreeMap of parameters, turns it into
 * a post body with createPostData, and posts it through iApiService.postClaimData along with
 * getAesKeyToken. Each subscription is applied with RxSchedulers.io_main and registered through
 * addDisposable. Every success handler turns the BaseResponseVo back into JSON, passes that text
 * through ZhGsonHelper.converts and parses the output into the method's own result type. Only the
 * category request posts page-state events.
 */
package com.sy277.app.core.data.repository.classification;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.Constants;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.model.search.SearchActiveListVo;
import com.sy277.app1.model.search.SearchCardListVo;
import com.sy277.app1.model.search.SearchServerListVo;

import java.util.TreeMap;

/**
 * 游戏模块网络请求层
 */
public class ClassificationRepository extends BaseRepository {

    //<editor-fold desc="游戏数据">
    //获取游戏导航数据
    public void getGameClassificationList(final OnNetWorkListener onNetWorkListener) {
        // The map holds only the api entry, and TreeMap keeps its keys sorted for both the URL
        // lookup and createPostData.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("api", "game_genre");
        String bodyJson = createPostData(params);
        // Here the URL is resolved from a map that already contains api=game_genre, unlike the
        // list and search methods, where the api entry is added after the URL is resolved.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), bodyJson, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // The base no-network handling runs first, and then state "1" is posted
                        // under the category event key.
                        ClassificationRepository.this.showPageState(Constants.EVENT_KEY_GAME_CLASSIFICATION_STATE, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The response object is turned back into JSON text so
                        // ZhGsonHelper.converts can work on it, and the returned string is then
                        // parsed into GameNavigationListVo through a TypeToken.
                        Gson gson = new Gson();
                        final String resultJson = gson.toJson(baseResponseVo);
                        String decrypt = ZhGsonHelper.converts(resultJson);
                        final GameNavigationListVo data = gson.fromJson(decrypt, new TypeToken<GameNavigationListVo>() {
                        }.getType());

                        // A null listener is allowed: the parsed data is dropped, but state "4"
                        // below is still posted.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }

                        // The listener is called before this line runs, so it has the data before
                        // state "4" is posted.
                        ClassificationRepository.this.showPageState(Constants.EVENT_KEY_GAME_CLASSIFICATION_STATE, "4");
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failure only posts state "2" and does not call the listener from this
                        // override.
                        ClassificationRepository.this.showPageState(Constants.EVENT_KEY_GAME_CLASSIFICATION_STATE, "2");
                    }
                }.addListener(onNetWorkListener)));
    }

    //获取游戏列表
    public void getGameList(TreeMap<String, String> map, final OnNetWorkListener onNetWorkListener) {
        if (map != null) {
            String listType = map.get("list_type");
        }
        // params and map are the same object, so when map is non-null the caller's map also gains
        // api=gamelist once the post body is built. The subscriber, which is constructed after the
        // body, then sees that entry. When map is null, params stays null and the body is built
        // from a new map.
        final TreeMap<String, String> params = map;

        // the request url is resolved before the post body adds the "api" entry
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), createGameListPostBody(map), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    // Only the base no-network handling runs, and no page state is posted for game
                    // lists.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // This uses the same convert-then-parse sequence as the category request,
                        // with GameListVo as the target.
                        Gson gson = new Gson();
                        final String resultJson = gson.toJson(baseResponseVo);
                        String decrypt = ZhGsonHelper.converts(resultJson);
                        final GameListVo data = gson.fromJson(decrypt, new TypeToken<GameListVo>() {
                        }.getType());

                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    // This override is empty, so a failure posts no page state here.
                    @Override
                    public void onFailure(String error) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Sets api=gamelist on the given map, or on a new empty map when it is null, so the body
     * always names the endpoint. Any api entry already present is overwritten. For example,
     * {page=1} becomes {api=gamelist, page=1} in TreeMap order before createPostData serializes
     * it.
     */
    private String createGameListPostBody(TreeMap<String, String> map) {
        if (map == null) map = new TreeMap<>();
        map.put("api", "gamelist");
        return createPostData(map);
    }
    //</editor-fold>

    //<editor-fold desc="搜索数据">
    //搜索所有
    public void getSearchGameList(TreeMap<String, String> map, final OnNetWorkListener onNetWorkListener) {
        if (map != null) {
            String listType = map.get("list_type");
        }
        // As in getGameList, params is the caller's map itself, so the subscriber sees
        // api=search_all once the body has been built.
        final TreeMap<String, String> params = map;

        // Java evaluates arguments left to right, so the URL comes from the map before
        // createSearchListPostBody adds the api entry.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), createSearchListPostBody(map), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // The result is parsed as GameListVo, the same model used for the plain
                        // game list.
                        Gson gson = new Gson();
                        final String resultJson = gson.toJson(baseResponseVo);
                        String decrypt = ZhGsonHelper.converts(resultJson);
                        final GameListVo data = gson.fromJson(decrypt, new TypeToken<GameListVo>() {
                        }.getType());

                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                }.addListener(onNetWorkListener)));
    }

    /**
     * Works like createGameListPostBody but sets api=search_all. The card, server and active-list
     * searches below also use it, so their requests match getSearchGameList and they differ from
     * it only in the parsed result type.
     */
    private String createSearchListPostBody(TreeMap<String, String> map) {
        if (map == null) map = new TreeMap<>();
        map.put("api", "search_all");
        return createPostData(map);
    }

    //搜索所有 - 卡牌
    public void getSearchCardList(TreeMap<String, String> map, final OnNetWorkListener onNetWorkListener) {
        if (map != null) {
            String listType = map.get("list_type");
        }
        final TreeMap<String, String> params = map;

        // The request is the same as in getSearchGameList, including api=search_all, and only the
        // parsing of the response differs.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), createSearchListPostBody(map), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        final String resultJson = gson.toJson(baseResponseVo);
                        String decrypt = ZhGsonHelper.converts(resultJson);
                        // The converted JSON is read as SearchCardListVo.
                        final SearchCardListVo data = gson.fromJson(decrypt, new TypeToken<SearchCardListVo>() {
                        }.getType());

                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    // This override is empty, so a failed card search posts no page state.
                    @Override
                    public void onFailure(String error) {
                    }
                }.addListener(onNetWorkListener)));
    }

    //搜索所有 - 游戏区服
    public void getSearchServerList(TreeMap<String, String> map, final OnNetWorkListener onNetWorkListener) {
        if (map != null) {
            String listType = map.get("list_type");
        }
        final TreeMap<String, String> params = map;

        // This is the same search_all request again, and the caller's map is updated in place as
        // in the other search methods.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), createSearchListPostBody(map), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        final String resultJson = gson.toJson(baseResponseVo);
                        String decrypt = ZhGsonHelper.converts(resultJson);
                        // The converted JSON is read as SearchServerListVo. Gson skips JSON
                        // properties that have no matching field in the model.
                        final SearchServerListVo data = gson.fromJson(decrypt, new TypeToken<SearchServerListVo>() {
                        }.getType());

                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    // This override is empty, so a failed server search posts no page state.
                    @Override
                    public void onFailure(String error) {
                    }
                }.addListener(onNetWorkListener)));
    }

    //搜索所有 - 游戏开服表
    public void getSearchActiveList(TreeMap<String, String> map, final OnNetWorkListener onNetWorkListener) {
        if (map != null) {
            String listType = map.get("list_type");
        }
        final TreeMap<String, String> params = map;

        // This is again a search_all request built from the caller's map.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(params), createSearchListPostBody(map), getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(params) {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        final String resultJson = gson.toJson(baseResponseVo);
                        String decrypt = ZhGsonHelper.converts(resultJson);
                        // The result is parsed into SearchActiveListVo and passed on only when a
                        // listener was supplied.
                        final SearchActiveListVo data = gson.fromJson(decrypt, new TypeToken<SearchActiveListVo>() {
                        }.getType());

                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(data);
                        }
                    }

                    // This override is empty, so a failed active-list search posts no page state.
                    @Override
                    public void onFailure(String error) {
                    }
                }.addListener(onNetWorkListener)));
    }
    //</editor-fold>
}
