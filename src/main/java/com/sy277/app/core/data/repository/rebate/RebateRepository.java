/*
 * Builds rebate requests as sorted key maps naming their endpoint under "api" and hands each to
 * the inherited post with the type its answer is read as. Three calls share the "rebate_record"
 * endpoint and differ only in keys and answer type. A plain page and the caller's filters are read
 * as a RebateRecordListVo, and a time range is read as a BaseResponseVo. The game list is the one
 * call that takes an OnNetWorkListener instead of a ResultCallback.
 */
package com.sy277.app.core.data.repository.rebate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvinix.http.rx.RxSchedulers;
import com.sy277.app.config.URL;
import com.sy277.app.core.data.BaseRepository;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.rebate.RebateRecordListVo;
import com.sy277.app.core.inner.OnNetWorkListener;
import com.sy277.app.network.ZhGsonHelper;
import com.sy277.app.network.rx.RxSubscriber;

import com.sy277.app1.model.rebate.RebateGameListVo;

import java.lang.reflect.Type;
import java.util.TreeMap;

import app.pay.callback.ResultCallback;

/**
 * Rebate requests: applying for a rebate on an order, the records, the summary and the status of
 * an application.
 */
public class RebateRepository extends BaseRepository {

    /**
     * Same order_no key as requestRebateApply but a different endpoint. This answer stays a
     * BaseResponseVo, while the apply answer is a plain BaseVo.
     */
    public void requestRebateByOrder(String orderNo, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_order_info");
        map.put("order_no", orderNo);
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void requestRebateRecords(int page, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_record");
        map.put("page", String.valueOf(page));
        post(map, new TypeToken<RebateRecordListVo>() {
        }.getType(), callback);
    }

    /**
     * The three filters are ints sent as decimal strings, so status 1, type 2 and time 0 send "1",
     * "2" and "0".
     */
    public void requestRebateSummary(int status, int rebateType, int time, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_summary");
        map.put("status", String.valueOf(status));
        map.put("rebate_type", String.valueOf(rebateType));
        map.put("time", String.valueOf(time));
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    public void requestRebateApply(String orderNo, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_apply");
        map.put("order_no", orderNo);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * The id is sent as a number string, while status is sent exactly as the caller gives it.
     */
    public void requestRebateStatus(int id, String status, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_status");
        map.put("id", String.valueOf(id));
        map.put("status", status);
        post(map, new TypeToken<BaseVo>() {
        }.getType(), callback);
    }

    /**
     * The caller's filter keys go with the call; "api" is put into the caller's map.
     */
    public void requestRebateFilter(TreeMap<String, String> params, ResultCallback callback) {
        // A null params gets a fresh map. Otherwise the caller's own map is filled, so it still
        // holds the "api" entry afterwards, and any "api" value it already had is replaced.
        TreeMap<String, String> map = params == null ? new TreeMap<>() : params;
        map.put("api", "rebate_record");
        post(map, new TypeToken<RebateRecordListVo>() {
        }.getType(), callback);
    }

    /**
     * Start and end times are sent as the caller formats them. Unlike the other "rebate_record"
     * calls, the answer is not read as a record list.
     */
    public void requestRebateRange(String startTime, String endTime, ResultCallback callback) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_record");
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        post(map, new TypeToken<BaseResponseVo>() {
        }.getType(), callback);
    }

    /** One page of the games open for rebate; the first page also carries the user's own. */
    public void getRebateGameList(int page, OnNetWorkListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("api", "rebate_game_list");
        map.put("page", String.valueOf(page));
        // The page size is fixed at 12, whatever the caller shows.
        map.put("pagecount", "12");
        post(map, new TypeToken<RebateGameListVo>() {
        }.getType(), listener);
    }
}
