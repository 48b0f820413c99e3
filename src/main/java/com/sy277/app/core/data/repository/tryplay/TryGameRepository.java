package com.sy277.app.core.data.repository.tryplay;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.tryplay.TryGameInfoVo;
import com.sy277.app.core.data.model.tryplay.TryGameListVo;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of the try-play screens: game lists, a game's detail, the user's own try-play games and
 * the claim of task rewards.
 */
public class TryGameRepository extends BaseRepository {

    /**
     * Its one caller (the try-play list) passes the page number; a page holds 12 games.
     */
    public void loadTryGameList(int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "trial_game_list");
        map.put("page", String.valueOf(page));
        // The page size is fixed at 12, whatever the page number.
        map.put("pagecount", "12");
        post(map, new TypeToken<TryGameListVo>() {
        }.getType(), callback);
    }

    public void loadTryGameDetail(int id, int type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "trial_game_info");
        // The id goes under the key "tid", the same key claimTryGame uses.
        map.put("tid", String.valueOf(id));
        map.put("type", String.valueOf(type));
        post(map, new TypeToken<TryGameInfoVo>() {
        }.getType(), callback);
    }

    /**
     * Reloads the user's profile, whose integral a claimed reward changes.
     */
    public void refreshUserData(int uid, String token, String username) {
        // Goes through the same profile request that saveLoginState in LoginRepository uses.
        getUserInfo(uid, token, username);
    }

    /**
     * Claims the rewards of the given task items of one try-play game; the ids go as one
     * comma-separated value.
     */
    public void claimTryGame(int id, List<Integer> didMpId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "trial_reward_get");
        map.put("tid", String.valueOf(id));
        // A null list sends no "ttids" key at all. An empty list sends an empty string.
        if (didMpId != null) {
            // For example, the ids [3, 7, 9] are sent as "3,7,9".
            map.put("ttids", TextUtils.join(",", didMpId));
        }
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * No page is sent. The answer stays a BaseResponseVo, with its data in as-read form.
     */
    public void loadTryGameHistory(ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "trial_game_history");
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /**
     * Its one caller (the user's try-play list) passes the page number and the page size, and reads
     * a TryGameListVo.
     */
    public void submitTryGameFeedback(int gameId, int type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "trial_my_list");
        // The first argument goes as "page" and the second as "pagecount", whatever their names
        // say.
        map.put("page", String.valueOf(gameId));
        map.put("pagecount", String.valueOf(type));
        post(map, new TypeToken<TryGameListVo>() {
        }.getType(), callback);
    }
}
