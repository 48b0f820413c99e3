/*
 * Shows one list built from paged answers of getRebateGameList: on page 1 it clears the adapter
 * and adds the user's own rebate games under a title, and each page then appends its rebate games,
 * with a second title on page 1 only. Refresh, state refresh and each return to the visible screen
 * reset page to 1 and load again; load more moves page on by one. The page size doubles as the
 * no-more test, and every answer ends the refresh and load-more states.
 */
package com.sy277.app.core.view.rebate;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.rebate.RebateEmptyDataVo;
import com.sy277.app.core.data.model.rebate.RebateInfoVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.rebate.holder.RebateEmptyItemHolder;
import com.sy277.app.core.vm.rebate.RebateViewModel;
import com.sy277.app1.core.holder.rebate.RebateGameHolder;
import com.sy277.app1.core.holder.rebate.RebateTitleHolder;
import com.sy277.app1.model.rebate.RebateGameListDataVo;
import com.sy277.app1.model.rebate.RebateGameListVo;
import com.sy277.app1.model.rebate.RebateTitleVo;

import java.util.List;

/**
 * The request tab of NewRebateMainFragment: the user's own rebate games, then a page at a time of
 * the games open for rebate; each row opens ApplyRebateFragment.
 */
public class RebateListFragment extends BaseListFragment<RebateViewModel> {

    /**
     * The page the next loadGames asks for; 1 means the list is cleared and rebuilt.
     */
    private int page = 1;
    /**
     * Expected games per page; a shorter page ends loading.
     */
    private int pageCount = 12;

    /**
     * Reloads each time the list shows, so a game just applied for shows its request.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Moves on before loading, so the request asks for the next page.
        page++;
        loadGames();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refreshList();
    }

    /**
     * Loads the first page again.
     */
    public void refreshList() {
        // Back to page 1, which makes loadGames clear the list.
        page = 1;
        loadGames();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The fragment is put on the adapter as an extra under tag_fragment, for its holders to
        // read.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(RebateEmptyDataVo.class, new RebateEmptyItemHolder(_mActivity))
                .register(RebateTitleVo.class, new RebateTitleHolder(_mActivity))
                .register(RebateInfoVo.class, new RebateGameHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    private void loadGames() {
        if (mViewModel == null)
            return;

        mViewModel.getRebateGameList(page, new OnBaseCallback<RebateGameListVo>() {
            @Override
            public void onSuccess(RebateGameListVo data) {
                if (data == null)
                    return;

                if (data.isStateOK()) {
                    RebateGameListDataVo listData = data.getData();
                    // A missing data part is treated like two empty lists.
                    List<RebateInfoVo> myRebate = listData == null ? null : listData.getMy_rebate();
                    List<RebateInfoVo> games = listData == null ? null : listData.getRebate_gamelist();
                    // Only page 1 clears the list and shows the user's own games, under their own
                    // title.
                    if (page == 1) {
                        clearAdapter();
                        if (myRebate != null && !myRebate.isEmpty()) {
                            addItem(new RebateTitleVo(getS(R.string.wokeshengqinghuikuideyouxi)));
                            addAllData(myRebate);
                        }
                    }
                    if (games != null && !games.isEmpty()) {
                        // The second title goes above the first page of games only, so later pages
                        // join the same section.
                        if (page == 1) {
                            addItem(new RebateTitleVo(getS(R.string.remenshenqinghuikuiyouxi)));
                        }
                        setListData(games);
                        // With 12 per page, a page of 7 games means no more pages; a full page of
                        // 12 leaves loading open.
                        setNoMore(games.size() < pageCount);
                    } else {
                        // The empty row shows only when page 1 has neither the user's games nor
                        // any other games.
                        if (page == 1 && (myRebate == null || myRebate.isEmpty())) {
                            addItem(new RebateEmptyDataVo());
                        }
                        setNoMore(true);
                        // Needed here because setListData, which is skipped in this case, is not
                        // called to redraw the list.
                        notifyDataChanged();
                    }
                } else {
                    // A failed answer keeps the list as it was and shows the server's message.
                    ToastT.show(_mActivity, data.getMsg());
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after every answer, failed or not, so the state view and the refresh
                // spinner always end.
                showSuccess();
                refreshAndLoadMoreComplete();
            }
        });
    }

    @Override
    public int getPageSize() {
        // Gives the base list the same size that the no-more test uses.
        return pageCount;
    }
}
