package com.sy277.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of the user's favourite games: a page of the list (a BaseResponseVo that keeps its
 * data as read) and the removal of one game (a plain BaseVo).
 */
public class FavouriteGameRepository extends BaseRepository {

    public void getFavouriteGames(int pageIndex, int pageSize, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite_list");
        map.put("page", String.valueOf(pageIndex));
        map.put("pagecount", String.valueOf(pageSize));
        request(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void cancelFavouriteGame(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite_cancel");
        map.put("gameid", String.valueOf(gameId));
        request(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    private void request(TreeMap<String, String> map, Type type, ResultCallback callback) {
        String data = createPostData(map);
        addDisposable(iApiService.postClaimData(URL.getHttpRequestApi(map), data, getAesKeyToken())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponseVo>(map) {
                    @Override
                    public void onSuccess(BaseResponseVo baseResponseVo) {
                        Gson gson = new Gson();
                        BaseVo vo = gson.fromJson(ZhGsonHelper.converts(gson.toJson(baseResponseVo)), type);
                        if (callback != null) {
                            callback.onSuccess(vo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                }.addListener(CallbackListener.of(callback))));
    }
}
