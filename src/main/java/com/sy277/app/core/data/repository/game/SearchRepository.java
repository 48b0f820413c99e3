package com.sy277.app.core.data.repository.game;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.search.GameSearchDataVo;
import com.sy277.app.core.data.repository.classification.ClassificationRepository;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * The search screen's requests: the genre and game lists and the searches of
 * ClassificationRepository, and the hot search words.
 */
public class SearchRepository extends ClassificationRepository {

    public void getHotSearchWords(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "game_s_best");
        map.put("client_type", String.valueOf(1));
        // Both client_type (built from the int 1) and best_title go out as the string "1".
        map.put("best_title", "1");
        post(map, new TypeToken<GameSearchDataVo>() {
        }.getType(), callback);
    }

    /**
     * Searches all games by the text; no listener hears the answer.
     */
    public void search(String text) {
        // The map holds no "api" entry of its own here. It goes to getSearchGameList as it is,
        // with only kw and list_type set.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("kw", text);
        map.put("list_type", "search");
        getSearchGameList(map, null);
    }
}
