/*
 * Lists notices of one type, page by page. lazyLoad starts a refresh, onRefresh resets page to 1
 * and onLoadMore advances it; both go through getActivityList to the view model. The answer
 * replaces the list on page 1 or is appended after it. A short page sets page to -1, and onAfter
 * then closes the indicators and shows the end mark.
 */
package com.sy277.app.core.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.activity.ActivityInfoListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.view.activity.holder.ActivityListItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.user.UserViewModel;

import java.util.List;

/**
 * One tab of ActivityAnnouncementFragment: the notices of one type (1 activities, 2 server closing
 * notices), a page at a time; an empty first page shows the empty row.
 */
public class ActivityListFragment extends BaseListFragment<UserViewModel> {

    private int type;
    /**
     * 1-based; -1 once a page came back shorter than a full one, so load-more stops until a
     * refresh.
     */
    private int page = 1;

    public static ActivityListFragment newInstance(int type) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before super.initView, so type is set before the base setup runs.
            type = getArguments().getInt("type");
        }
        super.initView(savedInstanceState);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Rows are chosen by item class: notice beans use ActivityListItemHolder and the
        // EmptyDataVo placeholder uses EmptyItemHolder. The fragment is attached as an extra under
        // tag_fragment.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(ActivityInfoListVo.DataBean.class, new ActivityListItemHolder(_mActivity))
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
        super.lazyLoad();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getActivityList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // page is -1 after a short page, so nothing is requested until onRefresh sets it back to
        // 1.
        if (page < 0) {
            return;
        }
        // Example: after a full page 1, load-more asks for page 2.
        page++;
        getActivityList();
    }

    private void getActivityList() {
        // Without a view model nothing is sent, and onAfter never runs to close the indicators.
        if (mViewModel != null) {
            mViewModel.getActivityList(type, page, getPageCount(), new OnBaseCallback<ActivityInfoListVo>() {
                @Override
                public void onSuccess(ActivityInfoListVo vo) {
                    // clearData runs only when the answer arrives, so the old rows stay on screen
                    // during a refresh.
                    if (page == 1) {
                        clearData();
                    }
                    // A refused state is treated the same as an empty page.
                    List<ActivityInfoListVo.DataBean> list = vo != null && vo.isStateOK() ? vo.getData() : null;
                    if (list == null || list.isEmpty()) {
                        // The empty row is added only for page 1; an empty later page adds
                        // nothing.
                        if (page == 1) {
                            addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                        }
                    } else {
                        addAllData(list);
                    }
                    notifyData();
                    // Example with a page count of 10: 10 rows leave page as it is for the next
                    // load. 7 rows, or a refused answer, set it to -1.
                    if (list == null || list.size() < getPageCount()) {
                        page = -1;
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The end mark is set after the indicators finish, since finishing a refresh
                    // clears it.
                    refreshAndLoadMoreComplete();
                    setListNoMore(page < 0);
                }
            });
        }
    }
}
