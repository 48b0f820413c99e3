/*
 * Fetches one user's questions through CommunityViewModel.getUserQuestionList and pages them into
 * the list. The uid and nickname come from the arguments built by newInstance. reload and
 * onLoadMore both set the shared page field and then call getQuestionList. The callback reads that
 * same field to decide whether to clear the rows or append to them. pageCount is both the request
 * size and the threshold that ends load-more.
 */
package com.sy277.app.core.view.community.qa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.community.qa.UserQaCenterInfoVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.qa.holder.QaCollapsingCenterItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;

/**
 * A user's Q&A centre: the questions the user asked on any game, a page of 12 at a time, under a
 * title with the user's nickname; a row opens its question with the answers.
 */
public class UserQaCollapsingCenterFragment extends BaseListFragment<CommunityViewModel> {
    private int uid;
    private String nickname;
    private int page = 1;
    /**
     * getPageSize hands this same value to the base list, so the base and the request agree on the
     * page length.
     */
    private final int pageCount = 12;

    public static UserQaCollapsingCenterFragment newInstance(int uid, String nickname) {
        UserQaCollapsingCenterFragment fragment = new UserQaCollapsingCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putString("nickname", nickname);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getPageSize() {
        return pageCount;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without arguments, uid stays 0 and nickname stays null.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
            nickname = getArguments().getString("nickname");
        }
        super.initView(savedInstanceState);
        // A null nickname is formatted as an empty string, so the title never shows the word null.
        initActionBackBarAndTitle(getString(R.string.tadewenda, nickname == null ? "" : nickname));
        reload();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        reload();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is advanced before the request, because the callback reads this field to tell
        // page 1 from later pages.
        page++;
        getQuestionList();
    }

    private void reload() {
        page = 1;
        getQuestionList();
    }

    private void getQuestionList() {
        if (mViewModel == null) return;
        mViewModel.getUserQuestionList(uid, page, pageCount, new OnBaseCallback<UserQaCenterInfoVo>() {
            @Override
            public void onSuccess(UserQaCenterInfoVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // Only the first page clears, so a refresh replaces the rows while later pages
                // append below them.
                if (page == 1) {
                    clearData();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                    // A short page ends the list: 12 rows keep load-more on, while 7 rows turn it
                    // off.
                    setListNoMore(data.getData().size() < pageCount);
                } else {
                    // An empty first page shows the empty picture. An empty later page only ends
                    // the list, so the rows already loaded stay.
                    if (page == 1) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                    setListNoMore(true);
                }
                notifyDataChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each row class is mapped to its holder, and this fragment is stored under tag_fragment
        // for the holders to reach.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(UserQaCenterInfoVo.QaCenterQuestionVo.class, new QaCollapsingCenterItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }
}
