package com.sy277.app.core.data.repository.recycle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.recycle.XhRecycleRecordListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Sub-account recycling: the accounts that can be recycled, the records, recycling, cancelling,
 * the status and the confirmation.
 */
public class RecycleRepository extends BaseRepository {

    public void loadRecycleList(int type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_list");
        map.put("type", String.valueOf(type));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void loadRecycleRecord(int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_record");
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<XhRecycleRecordListVo>() {
        }.getType(), callback);
    }

    /**
     * The record list screen reads the answer as an XhRecycleRecordListVo.
     */
    public void submitRecycle(int type, int id, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle");
        map.put("type", String.valueOf(type));
        map.put("id", String.valueOf(id));
        post(map, new TypeToken<XhRecycleRecordListVo>() {
        }.getType(), callback);
    }

    public void cancelRecycle(String recycleId, String sn, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_cancel");
        map.put("rid", recycleId);
        map.put("sn", sn);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void loadRecycleStatus(String type, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_status");
        map.put("type", type);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    public void confirmRecycle(String recycleId, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "xh_recycle_confirm");
        map.put("rid", recycleId);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }
}
