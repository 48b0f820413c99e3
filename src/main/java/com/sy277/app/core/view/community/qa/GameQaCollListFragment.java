/*
 * Lists the questions asked about one game, loaded page by page from the community view model.
 * initView reads the game id, wires the tap that opens GameQaDetailFragment with the tapped
 * question's id, and starts the first load. Refresh goes through reload, while load-more raises
 * the shared page field before calling getQuestionList. The callback reads page to decide whether
 * to clear the list and whether to add the empty placeholder.
 */
package com.sy277.app.core.view.community.qa;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.community.qa.QuestionInfoVo;
import com.sy277.app.core.data.model.community.qa.QuestionListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.qa.holder.QuestionItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.community.CommunityViewModel;

/**
 * The players' questions on one game, a page of 12 at a time, each with its first answer; a tap on
 * a question opens it with all its answers.
 */
public class GameQaCollListFragment extends BaseListFragment<CommunityViewModel> {
    /**
     * The game whose questions are listed; it stays 0 when no arguments were given.
     */
    private int gameid;
    private int page = 1;
    /**
     * Page size for the request and for the end test.
     */
    private final int pageCount = 12;

    public static GameQaCollListFragment newInstance(int gameid) {
        GameQaCollListFragment fragment = new GameQaCollListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gameid", gameid);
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
        // Read before super.initView, so the id is set before the base setup runs.
        if (getArguments() != null) {
            gameid = getArguments().getInt("gameid");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.wanjiawendaqu));
        setOnItemClickListener((view, position, item) -> {
            // The type check skips the empty placeholder, which is not a question.
            if (item instanceof QuestionInfoVo) {
                start(GameQaDetailFragment.newInstance(((QuestionInfoVo) item).getQid()));
            }
        });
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
        // Raised before the request, so the callback sees the page that was just asked for.
        page++;
        getQuestionList();
    }

    /**
     * Page 1 makes the callback clear the old rows before it adds the new ones.
     */
    private void reload() {
        page = 1;
        getQuestionList();
    }

    private void getQuestionList() {
        if (mViewModel == null) return;
        mViewModel.getGameQuestionList(gameid, page, pageCount, new OnBaseCallback<QuestionListVo>() {
            @Override
            public void onSuccess(QuestionListVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    // A rejected response keeps the current rows and only shows the server
                    // message.
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                if (page == 1) {
                    clearData();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                    // For example, 12 questions keep load-more on, while 4 end the list.
                    setListNoMore(data.getData().size() < pageCount);
                } else {
                    // No question at all shows the empty picture; an empty later page ends the list.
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
                // Placed in onAfter, so the early returns in onSuccess do not leave the refresh or
                // load-more state running.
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
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(QuestionInfoVo.class, new QuestionItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }
}
