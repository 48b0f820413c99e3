/*
 * Builds the transfer and transfer-reward requests as sorted key maps naming their endpoint under
 * "api". Four of them, the apply, cancel, target-user and confirm calls, go through request and
 * are read as a BaseResponseVo. The records, detail, game list, game info and reward claim go
 * straight to the inherited post with their own types: TransferRecordListVo, TransferRecordVo,
 * TransferGameListVo, TransferGameItemVo and BaseVo.
 */
package com.sy277.app.core.data.repository.transfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.transfer.TransferGameItemVo;
import com.sy277.app.core.data.model.transfer.TransferGameListVo;
import com.sy277.app.core.data.model.transfer.TransferRecordListVo;
import com.sy277.app.core.data.model.transfer.TransferRecordVo;
import com.sy277.app.core.data.repository.CallbackListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Requests of the server transfer screens: apply, records, detail, cancel, target user, confirm.
 * Each answer reaches the callback as a BaseResponseVo that keeps its data as read.
 */
public class TransferRepository extends BaseRepository {

    /**
     * All six values are strings put into the map as the caller gives them. The amount, money and
     * sign are not computed or checked here.
     */
    public void submitTransfer(String to, String amount, String money, String type, String sign, String code,
                               ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_apply");
        map.put("to", to);
        map.put("amount", amount);
        map.put("money", money);
        map.put("type", type);
        map.put("sign", sign);
        map.put("code", code);
        request(map, callback);
    }

    /**
     * Records are paged by limit and offset rather than by page number. Both are sent as decimal
     * strings, so limit 10 and offset 20 send "10" and "20".
     */
    public void loadTransferRecords(int limit, int offset, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_record_list");
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        post(map, new TypeToken<TransferRecordListVo>() {
        }.getType(), callback);
    }

    /**
     * The int id is sent as a decimal string, and the answer is read as a single TransferRecordVo.
     */
    public void loadTransferDetail(int id, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_info");
        map.put("id", String.valueOf(id));
        post(map, new TypeToken<TransferRecordVo>() {
        }.getType(), callback);
    }

    /**
     * The reason is an int code sent as a decimal string next to the id.
     */
    public void cancelTransfer(int id, int reason, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_cancel");
        map.put("id", String.valueOf(id));
        map.put("reason", String.valueOf(reason));
        request(map, callback);
    }

    /**
     * Looks up the transfer target by the mobile number alone.
     */
    public void loadTransferTarget(String mobile, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_target_user");
        map.put("mobile", mobile);
        request(map, callback);
    }

    /**
     * The id here is a String and is sent as given, unlike the int ids of loadTransferDetail and
     * cancelTransfer.
     */
    public void confirmTransfer(String id, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_confirm");
        map.put("id", id);
        request(map, callback);
    }

    /**
     * A page of the games that take transfers, read as a TransferGameListVo.
     */
    public void getTransferGameList(int page, int pageCount, ResultCallback callback) {
        // Page and page size both come from the caller, so page 1 of 20 sends "1" and "20".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_game_list");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<TransferGameListVo>() {
        }.getType(), callback);
    }

    /**
     * One transfer game with its rewards, read as a TransferGameItemVo.
     */
    public void getTransferGameInfo(int gameid, ResultCallback callback) {
        // The game is named by the "gameid" key, the same key applyTransferReward uses.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_game_info");
        map.put("gameid", String.valueOf(gameid));
        post(map, new TypeToken<TransferGameItemVo>() {
        }.getType(), callback);
    }

    /**
     * Applies for the reward at index of a transfer game.
     */
    public void applyTransferReward(int gameid, int index, ResultCallback callback) {
        // The index is sent as a decimal string next to the gameid. The answer is read only as a
        // plain BaseVo.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "transfer_reward_apply");
        map.put("gameid", String.valueOf(gameid));
        map.put("index", String.valueOf(index));
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * A shared shortcut that sends the map to the inherited post with BaseResponseVo as the answer
     * type.
     */
    private void request(TreeMap<String, String> map, ResultCallback callback) {
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }
}
