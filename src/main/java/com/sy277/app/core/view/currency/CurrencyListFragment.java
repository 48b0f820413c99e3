/*
 * Fetches the coin records of one type through UserViewModel.getCurrencyListData and shows the
 * whole answer as the list. The first load happens in lazyLoad rather than initView.
 * Pull-to-refresh and state events repeat that same load, and each answer replaces every row. The
 * state event key is shared by both tabs, and the tag built from type keeps each tab to its own
 * events.
 */
package com.sy277.app.core.view.currency;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.config.Constants;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.user.CurrencyListVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.view.currency.holder.CurrencyItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.user.UserViewModel;

/**
 * One tab of CurrencyMainFragment: the coin records of one type (1 income, 2 spending). The
 * request sends no page, so the whole answer is the list; the page states arrive under the type.
 */
public class CurrencyListFragment extends BaseListFragment<UserViewModel> {

    /**
     * Set from the arguments; without them it stays 0 and is sent as is.
     */
    private int type;

    public static CurrencyListFragment newInstance(int type) {
        CurrencyListFragment fragment = new CurrencyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        super.initView(savedInstanceState);
        // The whole list comes in one request, so load-more is turned off.
        setLoadMoreEnabled(false);
    }

    @Override
    public Object getStateEventKey() {
        return Constants.EVENT_KEY_USER_CURRENCY_STATE;
    }

    @Override
    protected String getStateEventTag() {
        // Type 1 gives the tag "1" and type 2 gives "2", so the income and spending tabs can be
        // refreshed apart under the one key.
        return String.valueOf(type);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(CurrencyListVo.DataBean.class, new CurrencyItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void lazyLoad() {
        // The records are first requested here rather than in initView.
        super.lazyLoad();
        getCurrencyList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCurrencyList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getCurrencyList();
    }

    /** Replaces the list with the answer; an empty answer shows the empty row. */
    private void getCurrencyList() {
        if (mViewModel != null) {
            mViewModel.getCurrencyListData(type, new OnBaseCallback<CurrencyListVo>() {
                @Override
                public void onSuccess(CurrencyListVo vo) {
                    // Clears on every answer, so a refresh never stacks old rows under new ones.
                    clearAdapter();
                    // A null answer, a failed state, missing data and an empty list all end in the
                    // same empty row, with no message shown.
                    if (vo == null || !vo.isStateOK() || vo.getData() == null || vo.getData().isEmpty()) {
                        addItemAndNotify(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    } else {
                        setListData(vo.getData());
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Only the refresh indicator is stopped here; this class makes no showSuccess
                    // call.
                    finishRefresh();
                }
            });
        }
    }
}
