package com.sy277.app.core.data.repository.recycle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.recycle.XhGameRecycleListVo;
import com.sy277.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Sub-account recycling: the accounts that can be recycled, recycling one, the records, buying one
 * back and deleting a record.
 */
public class RecycleRepository extends BaseRepository {

    /**
     * The type is sent as its decimal string and picks which recyclable accounts the server lists.
     */
    public void loadRecycleList(int type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_list");
        map.put("type", String.valueOf(type));
        post(map, new TypeToken<XhGameRecycleListVo>() {
        }.getType(), callback);
    }

    /**
     * Sends no "pagecount", so the server's own page size applies. submitRecycle below is the
     * variant that sends one.
     */
    public void loadRecycleRecord(int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_record");
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<XhRecycleRecordListVo>() {
        }.getType(), callback);
    }

    /**
     * The record list screen calls this with its page and page size, and reads the answer as an
     * XhRecycleRecordListVo.
     */
    public void submitRecycle(int page, int pageCount, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_record");
        map.put("page", String.valueOf(page));
        map.put("pagecount", String.valueOf(pageCount));
        post(map, new TypeToken<XhRecycleRecordListVo>() {
        }.getType(), callback);
    }

    /**
     * Recycles one of the user's sub-accounts, by its account name.
     */
    public void recycle(String xhUsername, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle");
        map.put("xh_username", xhUsername);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * Same "xh_recycle_cancel" api as confirmRecycle, but this one names the record by rid and sn
     * instead of by account name.
     */
    public void cancelRecycle(String recycleId, String sn, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_cancel");
        map.put("rid", recycleId);
        map.put("sn", sn);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * The record list screen deletes a record with this, by its rid.
     */
    public void loadRecycleStatus(String rid, ResultCallback callback) {
        // Sends only the rid. The answer is a plain BaseVo, so the caller sees only whether the
        // server did it.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_status");
        map.put("rid", rid);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * The record list screen buys a recycled account back with this, by its account name.
     */
    public void confirmRecycle(String xhUsername, ResultCallback callback) {
        // Same "xh_recycle_cancel" api as cancelRecycle, but the account is named by xh_username
        // with no rid or sn.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_cancel");
        map.put("xh_username", xhUsername);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }
}
