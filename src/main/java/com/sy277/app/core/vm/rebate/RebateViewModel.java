/*
 * Passes rebate requests on to RebateRepository: lookup and apply by order number, record pages, a
 * summary by status, type and time, a status change by id, free-form filter parameters, a start
 * and end time range, and a page of games. Every call is skipped when mRepository is null, and
 * then no listener fires. All but getRebateGameList report through a ResultCallback; that one
 * takes an OnNetWorkListener.
 */
package com.sy277.app.core.vm.rebate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import com.sy277.app.core.data.repository.rebate.RebateRepository;
import com.sy277.app.core.inner.OnNetWorkListener;

import java.util.TreeMap;

import app.pay.callback.ResultCallback;

public class RebateViewModel extends AbsViewModel<RebateRepository> {
    public RebateViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestRebateByOrder(String orderNo, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateByOrder(orderNo, iLoaderListener);
        }
    }

    public void requestRebateRecords(int page, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateRecords(page, iLoaderListener);
        }
    }

    public void requestRebateSummary(int status, int rebateType, int time, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateSummary(status, rebateType, time, iLoaderListener);
        }
    }

    public void requestRebateApply(String orderNo, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateApply(orderNo, iLoaderListener);
        }
    }

    public void requestRebateStatus(int id, String status, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateStatus(id, status, iLoaderListener);
        }
    }

    /**
     * The TreeMap keeps its keys in ascending order, so the repository sees the parameters sorted
     * by name whatever order the caller put them in.
     */
    public void requestRebateFilter(TreeMap<String, String> params, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateFilter(params, iLoaderListener);
        }
    }

    /**
     * Both times are passed as the caller formatted them; no parsing or range check happens here.
     */
    public void requestRebateRange(String startTime, String endTime, ResultCallback iLoaderListener) {
        if (mRepository != null) {
            mRepository.requestRebateRange(startTime, endTime, iLoaderListener);
        }
    }

    public void getRebateGameList(int page, OnNetWorkListener listener) {
        if (mRepository != null) {
            mRepository.getRebateGameList(page, listener);
        }
    }
}
