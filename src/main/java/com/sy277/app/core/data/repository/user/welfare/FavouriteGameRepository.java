package com.sy277.app.core.data.repository.user.welfare;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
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

    /**
     * The answer stays a BaseResponseVo, so the caller reads the game list from its as-read data.
     * Both page values are sent as decimal strings.
     */
    public void getFavouriteGames(int pageIndex, int pageSize, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite_list");
        map.put("page", String.valueOf(pageIndex));
        map.put("pagecount", String.valueOf(pageSize));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /**
     * Removes the game by its id. The answer is a plain BaseVo, so the caller sees only whether
     * the server did it.
     */
    public void cancelFavouriteGame(int gameId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_favorite_cancel");
        map.put("gameid", String.valueOf(gameId));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }
}
