/*
 * Loads one question and its answers through a single paged call, getQuestionDetail, which returns
 * the question with one page of answers inside it. initView reads the qid, inflates a header for
 * the asker, date, text and answer count, adds it to the list and loads page 1. Refresh resets to
 * page 1, while load-more raises page before calling loadDetail. Only a page-1 response refills
 * the header and clears the rows, so later pages just append answers. Answer rows reach this
 * fragment through the adapter tag to call requestLikeAnswer, which updates the liked answer in
 * place and redraws the list.
 */
package com.sy277.app.core.view.community.qa;

import a8.ClipboardUtils;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.community.CommunityInfoVo;
import com.sy277.app.core.data.model.community.qa.AnswerInfoVo;
import com.sy277.app.core.data.model.community.qa.QuestionDetailVo;
import com.sy277.app.core.data.model.community.qa.QuestionInfoVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.qa.holder.AnswerItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;
import com.sy277.app.widget.imageview.ClipRoundImageView;

import com.sy277.app.glide.GlideUtils;

import java.util.List;

/**
 * One question: its asker, text and answer count on top, its answers below, a page of 12 at a time;
 * an answer's like count likes it.
 */
public class GameQaDetailFragment extends BaseListFragment<CommunityViewModel> {
    /**
     * The question to show; it stays 0 when no arguments were given.
     */
    private int qid;
    /**
     * The next answer page to request; the callback reads it to tell the first page from later
     * ones.
     */
    private int page = 1;
    /**
     * Answer page size for the request and for the end test.
     */
    private final int pageCount = 12;

    /**
     * Header views, filled from the page-1 response by showQuestion.
     */
    private ClipRoundImageView mIvUser;
    private TextView mTvNickname;
    private TextView mTvDate;
    private TextView mTvQuestion;
    private TextView mTvAnswerCount;

    public static GameQaDetailFragment newInstance(int qid) {
        GameQaDetailFragment fragment = new GameQaDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("qid", qid);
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
            qid = getArguments().getInt("qid");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.xiangqing));
        // Inflated without a parent; addHeaderView below puts it into the list, and its views are
        // looked up once here.
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_qa_detail_header, null);
        mIvUser = header.findViewById(R.id.iv_user_image);
        mTvNickname = header.findViewById(R.id.tv_user_nickname);
        mTvDate = header.findViewById(R.id.tv_date);
        mTvQuestion = header.findViewById(R.id.tv_game_question_title);
        mTvAnswerCount = header.findViewById(R.id.tv_all_answer);
        addHeaderView(header);
        // The header is added before the first load, so showQuestion has views to fill.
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
        // Raised before the request, so the callback sees the page that was asked for.
        page++;
        loadDetail();
    }

    private void reload() {
        page = 1;
        loadDetail();
    }

    private void loadDetail() {
        if (mViewModel == null) return;
        mViewModel.getQuestionDetail(qid, page, pageCount, new OnBaseCallback<QuestionDetailVo>() {
            @Override
            public void onSuccess(QuestionDetailVo data) {
                if (data == null) return;
                // A response without a question is handled like a rejected one: the message shows
                // and nothing in the list changes.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                QuestionInfoVo question = data.getData();
                List<AnswerInfoVo> answers = question.getAnswerlist();
                // Only page 1 refreshes the header and clears the rows; a question with no answers
                // gets the empty placeholder instead.
                if (page == 1) {
                    showQuestion(question);
                    clearData();
                    if (answers == null || answers.isEmpty()) {
                        addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                }
                if (answers != null && !answers.isEmpty()) {
                    addAllData(answers);
                }
                // A null or short answer list ends the list; for example, 12 answers keep
                // load-more on, while 3 end it.
                setListNoMore(answers == null || answers.size() < pageCount);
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

    private void showQuestion(QuestionInfoVo question) {
        CommunityInfoVo user = question.getCommunity_info();
        // Without community info, the avatar and nickname keep whatever they showed before.
        if (user != null) {
            GlideUtils.loadCircleImage(_mActivity, user.getUser_icon(), mIvUser, R.mipmap.ic_user_login);
            mTvNickname.setText(user.getUser_nickname());
        }
        // add_time is in seconds, so it is multiplied by 1000 into milliseconds and then formatted
        // with the pattern from the mmdd string.
        mTvDate.setText(ClipboardUtils.formatTime(question.getAdd_time() * 1000L, getS(R.string.mmdd)));
        mTvQuestion.setText(question.getContent());
        // The count is put into a string resource and parsed as HTML, so the resource's markup
        // styles the number.
        mTvAnswerCount.setText(Html.fromHtml(getString(R.string.string_game_answer_info_count, String.valueOf(question.getA_count()))));
    }

    /**
     * Called by an answer's like count: likes answer aid once; the count view stays off while the
     * call runs, and the row shows the new count and state after it.
     */
    public void requestLikeAnswer(TextView view, int aid) {
        if (!checkLogin() || mViewModel == null) return;
        mViewModel.likeAnswer(aid, new OnBaseCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // Disabling the tapped count view keeps a second tap from sending another like
                // while this one runs.
                view.setEnabled(false);
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // Only the first answer with this aid changes: me_like becomes 1 and the count
                // goes up by one, for example from 2 to 3, without reloading the page.
                for (Object item : mDelegateAdapter.getData()) {
                    if (item instanceof AnswerInfoVo && ((AnswerInfoVo) item).getAid() == aid) {
                        AnswerInfoVo answer = (AnswerInfoVo) item;
                        answer.setMe_like(1);
                        answer.setLike_count(answer.getLike_count() + 1);
                        break;
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Redrawing in onAfter rather than in onSuccess means the early returns there
                // still end with a redraw.
                notifyDataChanged();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Registers rows for answers and for the empty placeholder; the tag lets an answer holder
        // reach requestLikeAnswer.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(AnswerInfoVo.class, new AnswerItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }
}
