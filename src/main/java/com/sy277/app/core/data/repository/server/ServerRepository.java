/*
 * Requests paged server lists and ranking data from the claim API and hands the parsed result to a
 * caller's listener. Each method builds a sorted key map naming the api and its parameters, turns
 * it into the post body with createPostData, and posts it through iApiService with the AES key
 * token. The reply is serialized back to JSON, passed through ZhGsonHelper.converts and parsed
 * into the method's own model type. Alongside that, a page-state event under
 * EVENT_KEY_SERVER_LIST_STATE is sent for the request's tag. Subscriptions are registered with
 * addDisposable so the base repository holds them.
 */
package com.sy277.app.core.data.repository.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.Constants;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.game.ServerListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;
import com.sy277.app1.model.rank.RankDataVo;

import java.util.TreeMap;

/**
 * 服务器列表数据仓库
 */
public class ServerRepository extends BaseRepository {

    public ServerRepository() {
    }

    /**
     * 获取服务器列表
     *
     * @param gameType  游戏类型
     * @param dt        列表类型
     * @param page      页码
     * @param pageCount 每页数量
     */
    public void getServerList(final int gameType, final String dt, final int page, final int pageCount, final OnNetWorkListener onNetWorkListener) {
        // The page-state events carry this tag, which joins game type and list type; gameType 2
        // with dt "hot" gives "2&hot".
        final String tag = gameType + "&" + dt;

        // TreeMap keeps its keys sorted, so createPostData and URL.getHttpRequestApi always see
        // the parameters in the same order.
        TreeMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("api", "serverlist");
        requestMap.put("dt", dt);
        requestMap.put("page", String.valueOf(page));
        requestMap.put("pagecount", String.valueOf(pageCount));
        requestMap.put("game_type", String.valueOf(gameType));
        String postData = createPostData(requestMap);

        // The same map is handed to the RxSubscriber, and addListener registers the caller's
        // listener on that subscriber as well.
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(requestMap), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(requestMap) {

                    @Override
                    protected void onNoNetWork() {
                        // The base no-network handling runs first, then page state "1" is sent for
                        // this tag.
                        super.onNoNetWork();
                        //无网络
                        showPageState(Constants.EVENT_KEY_SERVER_LIST_STATE, tag, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // No state check is made, so any reply that arrives is serialized, run
                        // through ZhGsonHelper.converts and parsed as ServerListVo.
                        Gson gson = new Gson();
                        String json = gson.toJson(baseResponseVo);
                        String s = ZhGsonHelper.converts(json);
                        ServerListVo vo = gson.fromJson(s, new TypeToken<ServerListVo>() {
                        }.getType());
                        // A null listener is allowed; the success page state "4" is sent either
                        // way.
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(vo);
                        }
                        //成功
                        showPageState(Constants.EVENT_KEY_SERVER_LIST_STATE, tag, "4");
                    }

                    // Only page state "2" is sent here; this method makes no listener call of its
                    // own.
                    @Override
                    public void onFailure(String errMsg) {
                        //失败
                        showPageState(Constants.EVENT_KEY_SERVER_LIST_STATE, tag, "2");
                    }
                }.addListener(onNetWorkListener))
        );
    }

    /**
     * The type only chooses the page-state tag: 1 gives "ranking_new" and any other value gives
     * "ranking_benefits". The request itself carries only the api key.
     */
    public void getRankList(int type, OnNetWorkListener onNetWorkListener) {
        TreeMap<String, String> requestMap = new TreeMap<>();
        String tag = (type == 1) ? "ranking_new" : "ranking_benefits";
        requestMap.put("api", "ranking");
        String postData = createPostData(requestMap);

        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(requestMap), postData, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(requestMap) {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        //无网络
                        showPageState(Constants.EVENT_KEY_SERVER_LIST_STATE, tag, "1");
                    }

                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        // Same JSON round trip as the server list, but parsed into RankDataVo.
                        Gson gson = new Gson();
                        String json = gson.toJson(baseResponseVo);
                        String s = ZhGsonHelper.converts(json);
                        RankDataVo vo = gson.fromJson(s, new TypeToken<RankDataVo>() {
                        }.getType());
                        if (onNetWorkListener != null) {
                            onNetWorkListener.onSuccess(vo);
                        }
                        //成功
                        showPageState(Constants.EVENT_KEY_SERVER_LIST_STATE, tag, "4");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        //失败
                        showPageState(Constants.EVENT_KEY_SERVER_LIST_STATE, tag, "2");
                    }
                }.addListener(onNetWorkListener))
        );
    }
}
