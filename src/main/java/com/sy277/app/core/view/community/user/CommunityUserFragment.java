/*
 * Shows one user's profile card above the comments that user wrote. initView inflates the card
 * layout, keeps its views in fields and adds it as a list header. It then starts two independent
 * requests: getUserInfo fills the card and getCommentList pages the comments. Pull-to-refresh
 * repeats both requests, while load-more only fetches the next comment page through the shared
 * page field. The card callback writes into the header fields, so it relies on initView having
 * assigned them first.
 */
package com.sy277.app.core.view.community.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.CommunityUserVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.comment.holder.CommentDetailInfoHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;
import com.sy277.app.model.UserInfoModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import com.sy277.app.glide.GlideUtils;

/**
 * A user's community home page: the user's card (icon, nickname, level) above the comments the
 * user wrote, a page of 12 at a time.
 */
public class CommunityUserFragment extends BaseListFragment<CommunityViewModel> {
    private int userId;
    private int page = 1;
    /**
     * This is the request size and also the short-page threshold; getPageSize reports it to the
     * base list.
     */
    private final int pageCount = 12;

    private ClipRoundImageView mIvPortrait;
    private TextView mTvNickname;
    private FrameLayout mFlUserLevel;
    private ImageView mIvUserLevel;
    private TextView mTvUserLevel;
    private ImageView mIvPlus;

    public static CommunityUserFragment newInstance(int userId) {
        CommunityUserFragment fragment = new CommunityUserFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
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
        if (getArguments() != null) {
            // Without arguments, userId stays 0.
            userId = getArguments().getInt("user_id");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.gerenzhuye));
        // The card is inflated without a parent and is placed above the comment rows by
        // addHeaderView, so it scrolls with them.
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.fragment_community_user, null);
        mIvPortrait = header.findViewById(R.id.civ_portrait);
        mTvNickname = header.findViewById(R.id.tv_user_nickname);
        mFlUserLevel = header.findViewById(R.id.fl_user_level);
        mIvUserLevel = header.findViewById(R.id.iv_user_level);
        mTvUserLevel = header.findViewById(R.id.tv_user_level);
        mIvPlus = header.findViewById(R.id.ivPlus);
        addHeaderView(header);
        // The two requests are not chained, so the card and the comments fill in whichever order
        // their answers arrive.
        getUserInfo();
        reload();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads the card as well, so a changed icon, level or VIP state appears
        // without reopening the page.
        getUserInfo();
        reload();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request, because the callback decides between clearing and
        // appending by this field.
        page++;
        getCommentList();
    }

    private void reload() {
        page = 1;
        getCommentList();
    }

    private void getUserInfo() {
        if (mViewModel == null) return;
        mViewModel.getCommunityUserInfo(userId, new OnBaseCallback<CommunityUserVo>() {
            @Override
            public void onSuccess(CommunityUserVo data) {
                if (data == null) return;
                // An answer without a data body is handled like a failed one: its message is shown
                // and the card is left untouched.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                CommunityInfoVo info = data.getData();
                GlideUtils.loadCircleImage(_mActivity, info.getUser_icon(), mIvPortrait, R.mipmap.ic_user_login);
                mTvNickname.setText(info.getUser_nickname());
                // The level frame is made visible only once real info arrives, and UserInfoModel
                // then fills the level icon and text.
                mFlUserLevel.setVisibility(View.VISIBLE);
                UserInfoModel.setUserLevel(info.getUser_level(), mIvUserLevel, mTvUserLevel);
                // A vip_level above 0 gives a gold nickname and the plus icon; 0 or lower gives
                // dark text with the icon gone. Both branches set the colour and the icon, so a
                // refresh after a VIP change leaves nothing over from before.
                if (info.getVip_level() > 0) {
                    mTvNickname.setTextColor(Color.parseColor("#DAA73E"));
                    mIvPlus.setVisibility(View.VISIBLE);
                } else {
                    mTvNickname.setTextColor(Color.parseColor("#292929"));
                    mIvPlus.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getCommentList() {
        if (mViewModel == null) return;
        mViewModel.getUserCommentList(userId, page, pageCount, new OnBaseCallback<CommentListVo>() {
            @Override
            public void onSuccess(CommentListVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // Only page 1 clears, so a refresh replaces the comments while later pages append
                // to them.
                if (page == 1) {
                    clearData();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                    // For example, a page of 12 keeps load-more on, while a page of 5 marks the
                    // list as complete.
                    setListNoMore(data.getData().size() < pageCount);
                } else {
                    // No comments at all shows the empty picture; an empty later page ends the list.
                    if (page == 1) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                    setListNoMore(true);
                }
                notifyDataChanged();
            }

            @Override
            public void onAfter() {
                // Stops both the refresh and the load-more indicators whether or not onSuccess
                // returned early.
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
        // Comment rows and the empty row each get their holder, and this fragment is stored under
        // tag_fragment for the holders.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(CommentInfoVo.DataBean.class, new CommentDetailInfoHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }
}
