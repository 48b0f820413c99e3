/*
 * Loads the logged-in user's comments page by page and lets a row like a comment in place.
 * initView, a re-login and pull-to-refresh all reset page to 1 and call getCommentList, while
 * load-more raises page first. The callback reads that shared page field to decide whether to
 * clear the list and whether to add the empty placeholder. The adapter hands this fragment to its
 * rows under two tags, which is how a row reaches likeComment. No request is sent while the user
 * is not logged in.
 */
package com.sy277.app.core.view.community.comment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.comment.holder.CommentCenterItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;
import com.sy277.app.model.UserInfoModel;

/**
 * The logged-in user's own comments on any game, a page of 12 at a time, each with its game; a
 * row's like count likes it.
 */
public class UserCommentListFragment extends BaseListFragment<CommunityViewModel> {
    /**
     * The next page to request, counted from 1; the callback reads it to tell a first page from a
     * later one.
     */
    private int page = 1;
    /**
     * Page size sent with the request and used to detect the end: a page shorter than this has no
     * successor.
     */
    private final int pageCount = 12;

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
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.dianping));
        // A user who is not logged in gets no request here; onUserReLogin resets to page 1 and
        // loads whenever it is called.
        if (checkLogin()) {
            getCommentList();
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        page = 1;
        getCommentList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getCommentList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Raised before the request, so the callback sees the page that was just asked for.
        page++;
        getCommentList();
    }

    private void getCommentList() {
        // The uid comes from the stored user info, so the request needs both the view model and a
        // login.
        if (mViewModel == null || !UserInfoModel.getInstance().isLogined()) return;
        int uid = UserInfoModel.getInstance().getUserInfo().getUid();
        mViewModel.getUserCommentList(uid, page, pageCount, new OnBaseCallback<CommentListVo>() {
            @Override
            public void onSuccess(CommentListVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // A first page replaces whatever was shown, including an earlier empty
                // placeholder.
                if (page == 1) {
                    clearData();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                    // For example, 12 items keep load-more on, while 7 items mark the list as
                    // ended.
                    setListNoMore(data.getData().size() < pageCount);
                } else {
                    // An empty first page shows the empty picture; an empty later page only ends
                    // the list.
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
                // Kept out of onSuccess, so its early returns on a null or rejected response do
                // not skip ending the refresh and load-more state.
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    /** Called by a row's like count: likes comment cid once; the row then shows the new count. */
    public void likeComment(int cid) {
        if (mViewModel == null) return;
        mViewModel.likeComment(cid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // The local row is updated instead of reloading: the first comment with this cid
                // gets me_like 1 and its count goes up by one, for example from 4 to 5, and then
                // the list redraws.
                for (Object item : mDelegateAdapter.getData()) {
                    if (item instanceof CommentInfoVo.DataBean && ((CommentInfoVo.DataBean) item).getCid() == cid) {
                        CommentInfoVo.DataBean comment = (CommentInfoVo.DataBean) item;
                        comment.setMe_like(1);
                        comment.setLike_count(comment.getLike_count() + 1);
                        notifyDataChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Registers rows for comments and for the empty placeholder; the fragment is stored under
        // two tags so a row holder can call back into it, for example to reach likeComment.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(CommentInfoVo.DataBean.class, new CommentCenterItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this)
                .putExtra(R.id.tag_sub_fragment, this);
    }
}
