/*
 * Shows one comment with its replies and sends likes and new replies through the GameViewModel.
 * loadDetail asks for the comment by cid and page; page 1 rebuilds the list with the comment
 * first, and later pages append replies. replyTo stores the target that sendReply uses, and a
 * successful send clears that target and reloads from page 1.
 */
package com.sy277.app.core.view.community.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.comment.CommentInfoVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.comment.holder.CommentDetailInfoHolder;
import com.sy277.app.core.view.community.comment.holder.CommentDetailReplyHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;

import java.util.List;

import keyboard.KeyboardUtils;

/**
 * One comment with its replies, a page of 12 at a time: the comment on top, the replies below, and
 * a bar at the bottom to reply to the comment or, after a tap on a reply, to that reply.
 */
public class CommentDetailFragment extends BaseListFragment<GameViewModel> {
    /**
     * Comment id read from the arguments; every request of this screen names it.
     */
    private int cid;
    /** The reply row the screen was opened for, -1 for the comment itself. */
    private int position = -1;
    /**
     * 1-based page of replies; reload sets it to 1 and onLoadMore adds one.
     */
    private int page = 1;
    /**
     * Twelve replies per page. getPageSize hands the same number to the base list, and a page with
     * fewer replies ends loading more.
     */
    private final int pageCount = 12;
    /** The reply being answered, null while the comment itself is. */
    private CommentInfoVo.ReplyInfoVo targetReply;

    private EditText mEtComment;
    private TextView mTvCommentRelease;

    public static CommentDetailFragment newInstance(int cid) {
        return newInstance(cid, -1);
    }

    public static CommentDetailFragment newInstance(int cid, int position) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment_detail;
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
            cid = getArguments().getInt("cid");
            // A missing position stays -1, so no scroll is made after the first load.
            position = getArguments().getInt("position", -1);
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.xiangqing));
        mEtComment = findViewById(R.id.et_comment);
        mTvCommentRelease = findViewById(R.id.tv_comment_release);
        // The send button only sends; the target is the reply chosen last, if any.
        mTvCommentRelease.setOnClickListener(v -> sendReply());
        // The first load starts here from initView, not from a lazy load.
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
        // Asks for the next page; loadDetail then appends its replies after the ones shown.
        page++;
        loadDetail();
    }

    private void reload() {
        page = 1;
        loadDetail();
    }

    private void loadDetail() {
        if (mViewModel == null) return;
        mViewModel.getCommentDetail(cid, page, pageCount, new OnBaseCallback<CommentInfoVo>() {
            @Override
            public void onSuccess(CommentInfoVo data) {
                // A null answer leaves the list as it is; onAfter still closes the indicators.
                if (data == null) return;
                // A refusal, or an answer without data, shows the server message and changes
                // nothing.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                CommentInfoVo.DataBean comment = data.getData();
                List<CommentInfoVo.ReplyInfoVo> replies = comment.getReply_list();
                // Page 1 brings the comment itself above its first replies; later pages only add
                // replies, and a page with none ends the list.
                if (page == 1) {
                    clearData();
                    addData(comment);
                    if (replies == null || replies.isEmpty()) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                }
                if (replies != null && !replies.isEmpty()) {
                    addAllData(replies);
                }
                // Example: 12 replies keep load-more on, while 5 or none set the end mark.
                setListNoMore(replies == null || replies.size() < pageCount);
                notifyDataChanged();
                // The scroll waits for page 1, and position + 1 skips the comment row at index 0,
                // so position 3 lands on the fourth reply.
                if (page == 1 && position >= 0) {
                    mRecyclerView.scrollToPosition(position + 1);
                    // Reset so that a later reload does not scroll again.
                    position = -1;
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Called after every answer, including null and refused ones.
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    /** Called by a reply row: the next text sent answers that reply. */
    public void replyTo(CommentInfoVo.ReplyInfoVo reply) {
        if (!checkLogin()) return;
        targetReply = reply;
        CommunityInfoVo user = reply.getCommunity_info();
        // The hint names the reply's author, or uses the general reply text when the reply carries
        // no user info.
        mEtComment.setHint(user == null ? getS(R.string.huifutata) : getS(R.string.huifuat) + user.getUser_nickname());
        KeyboardUtils.showSoftInput(_mActivity, mEtComment);
    }

    /** Called by a reply row's like button. */
    public void likeReply(int rid) {
        if (!checkLogin() || mViewModel == null) return;
        mViewModel.likeReply(rid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // The like is applied locally to the first reply with this rid instead of
                // reloading. me_like becomes 1 and like_count grows by one, for example from 4 to
                // 5.
                for (Object item : mDelegateAdapter.getData()) {
                    if (item instanceof CommentInfoVo.ReplyInfoVo && ((CommentInfoVo.ReplyInfoVo) item).getRid() == rid) {
                        CommentInfoVo.ReplyInfoVo reply = (CommentInfoVo.ReplyInfoVo) item;
                        reply.setMe_like(1);
                        reply.setLike_count(reply.getLike_count() + 1);
                        notifyDataChanged();
                        break;
                    }
                }
            }
        });
    }

    private void sendReply() {
        if (!checkLogin() || mViewModel == null) return;
        // The text is trimmed first, so text of only spaces counts as empty and the 150 limit
        // applies to the trimmed length.
        String content = mEtComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastT.warning(_mActivity, getS(R.string.qingshuruneirong));
            return;
        }
        if (content.length() > 150) {
            ToastT.warning(_mActivity, getS(R.string.qinzishuchaoguole));
            return;
        }
        // An empty rid sends the text as a reply to the comment itself.
        String rid = targetReply == null ? "" : String.valueOf(targetReply.getRid());
        mViewModel.setCommentReply(cid, content, rid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // The button is disabled from the request's start until onAfter, so taps during
                // the request send nothing.
                mTvCommentRelease.setEnabled(false);
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                ToastT.success(_mActivity, getS(R.string.huifuchenggong));
                mEtComment.getText().clear();
                mEtComment.setHint(getS(R.string.huifutata));
                // The target is cleared only on success; after a refusal the text and the target
                // stay for another try.
                targetReply = null;
                KeyboardUtils.hideSoftInput(_mActivity, mEtComment);
                // Reloads from page 1 so the list is rebuilt with the new reply as the server
                // returns it.
                reload();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                mTvCommentRelease.setEnabled(true);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Three row kinds: the comment bean, the reply beans and the empty placeholder. The
        // fragment is attached as an extra under tag_fragment.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(CommentInfoVo.DataBean.class, new CommentDetailInfoHolder(_mActivity))
                .register(CommentInfoVo.ReplyInfoVo.class, new CommentDetailReplyHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }
}
