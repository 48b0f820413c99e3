package com.sy277.app.core.view.community.integral;

import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.core.data.model.community.integral.IntegralDetailVo;

import app.pay.callback.BaseCallback;

/**
 * The user's activity-value records (what raised or lowered the activity value shown in the task
 * centre), a page at a time, in the rows of the point records.
 */
public class ActValueListFragment extends IntegralListFragment {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.huolizhimingxi));
    }

    /**
     * Same paging and rows as the point records, from the activity-value source. The type argument
     * is not used here.
     */
    @Override
    protected void requestRecords(int page, int pageCount, BaseCallback<IntegralDetailVo> callback) {
        mViewModel.getActValueList(page, pageCount, callback);
    }
}
