/*
 * Shows the favourite games as a paged list and removes one on request. The first view, pull to
 * refresh, state retry and re-login all go through refreshList, which resets pageIndex to 1, while
 * onLoadMore advances it by one. loadList then asks the view model for that page, and its callback
 * parses the rows and fills or clears the adapter. The callback shows an empty placeholder when
 * page 1 is empty, or marks the end by setting pageIndex to -1. cancelFavourite reloads from page
 * 1 once the server accepts the removal.
 */
package com.sy277.app.core.view.user.welfare;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.view.user.welfare.holder.FavouriteGameItemHolder;
import com.sy277.app.core.vm.user.welfare.MyFavouriteGameViewModel;

import java.util.List;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * Paged list of the user's favourite games, 12 per page; a long press on a row removes the game
 * (FavouriteGameItemHolder calls cancelFavourite).
 */
public class MyFavouriteGameListFragment extends BaseListFragment<MyFavouriteGameViewModel> {

    // -1 means no further pages are available
    private int pageIndex = 1;
    /**
     * Sent with every request as the page size and also returned by getPageSize.
     */
    private int pageSize = 12;

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        // Started on its own (not as a tab) it has its own title bar.
        if (getParentFragment() == null) {
            initActionBackBarAndTitle(getS(R.string.shoucang));
        }
        refreshList();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Items navigate through the hosting screen when there is one; the holder reads this list
        // from tag_sub_fragment to remove a game.
        BaseFragment fragment = (getParentFragment() == null) ? this : (BaseFragment) getParentFragment();
        // GameInfoVo rows and the EmptyDataVo placeholder, which loadList adds for an empty first
        // page, each get their own holder.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameInfoVo.class, new FavouriteGameItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, fragment)
                .putExtra(R.id.tag_sub_fragment, this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Once a later page came back empty, further scrolls load nothing until a refresh sets
        // pageIndex back to 1.
        if (pageIndex < 0) return;
        // Example: with pages 1 and 2 shown, the next scroll asks for page 3 with size 12.
        pageIndex++;
        loadList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        refreshList();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        refreshList();
    }

    private void refreshList() {
        // Restarting at page 1 also clears the -1 end mark, so load-more works again after a
        // refresh.
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        if (mViewModel != null) {
            mViewModel.loadFavouriteGames(pageIndex, pageSize, new BaseCallback<BaseResponseVo>() {
                @Override
                public void onSuccess(BaseResponseVo vo) {
                    if (vo != null) {
                        // A non-OK state shows the server's message and leaves the current rows as
                        // they are; a null response changes nothing.
                        if (vo.isStateOK()) {
                            // The repository keeps data as read, so the rows are parsed here.
                            Gson gson = new Gson();
                            // Writing the data back to JSON and reading it as List<GameInfoVo>
                            // gives typed rows whatever object form the data had; null data gives
                            // a null list.
                            List<GameInfoVo> list = vo.getData() == null ? null : gson.fromJson(gson.toJson(vo.getData()),
                                    new TypeToken<List<GameInfoVo>>() {
                                    }.getType());
                            // An empty or missing list means no favourites at all on page 1, or
                            // the end of the list on a later page.
                            if (list == null || list.isEmpty()) {
                                // Example: an empty page 1 clears the old rows and shows one
                                // empty-state item; an empty page 3 keeps pages 1 and 2 and sets
                                // pageIndex to -1.
                                if (pageIndex == 1) {
                                    clearAdapter();
                                    addItem(new EmptyDataVo(R.mipmap.img_empty_data_2));
                                } else {
                                    pageIndex = -1;
                                }
                                // Both empty cases switch load-more off and redraw before
                                // returning, so setListData is skipped.
                                setNoMore(true);
                                notifyDataChanged();
                                return;
                            }
                            // Only page 1 clears the old rows before the new ones are set; later
                            // pages keep what is shown.
                            if (pageIndex == 1) {
                                clearAdapter();
                            }
                            setListData(list);
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // Ends the loading state and the refresh indicator once the request has
                    // finished.
                    showSuccess();
                    finishRefresh();
                }
            });
        }
    }

    /**
     * Removes a game from the favourites and reloads the list when the server agrees.
     */
    public void cancelFavourite(int gameId) {
        if (mViewModel != null) {
            mViewModel.cancelFavouriteGame(gameId, new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastT.showSuccess(_mActivity, getS(R.string.string_game_cancel_favorite_success));
                            // Reloads from page 1 so the removed game leaves the list and paging
                            // starts over.
                            refreshList();
                        } else {
                            ToastT.show(_mActivity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
