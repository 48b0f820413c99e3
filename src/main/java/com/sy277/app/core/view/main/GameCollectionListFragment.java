/*
 * Shows one game collection, fetched page by page from the view model by its id. initView reads
 * the id from the arguments before the list is built and then loads page 1. onRefresh resets page
 * to 1 and onLoadMore advances it, and both go through getGameList. On page 1 the list is rebuilt
 * with a header row, which is the picture if there is one and the title otherwise. When the
 * collection has a description, the collection itself is added as a description row. Every page
 * then appends its games and marks the end when fewer than a full page arrive.
 */
package com.sy277.app.core.view.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.google.gson.Gson;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseResponseVo;
import com.sy277.app.core.data.model.game.GameCollectionHeaderVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.game.holder.GameCollectionHeaderItemHolder;
import com.sy277.app.core.view.game.holder.GameCollectionImageHeaderItemHolder;
import com.sy277.app.core.view.game.holder.GameCollectionNormalHeaderItemHolder;
import com.sy277.app.core.view.main.holder.GameNormalItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;
import com.sy277.app1.model.game.GameCollectionImageHeaderVo;
import com.sy277.app1.model.game.GameCollectionNormalHeaderVo;

import app.pay.callback.BaseCallback;

/**
 * 游戏集: one game collection (game_album), headed by its picture (or its title) with a back
 * button and its description, then its games page by page.
 */
public class GameCollectionListFragment extends BaseListFragment<GameViewModel> {

    /**
     * Read from the game_list_id argument; it stays 0 when there are no arguments.
     */
    private int gameListId;
    /**
     * The page asked for last; page 1 also rebuilds the header rows.
     */
    private int page = 1;

    public static GameCollectionListFragment newInstance(int gameListId) {
        GameCollectionListFragment fragment = new GameCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("game_list_id", gameListId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before super.initView and the first load, so every request carries the id.
            gameListId = getArguments().getInt("game_list_id");
        }
        super.initView(savedInstanceState);
        showSuccess();
        onRefresh();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameCollectionImageHeaderVo.class, new GameCollectionImageHeaderItemHolder(_mActivity))
                .register(GameCollectionNormalHeaderVo.class, new GameCollectionNormalHeaderItemHolder(_mActivity))
                .register(GameCollectionHeaderVo.class, new GameCollectionHeaderItemHolder(_mActivity))
                .register(GameInfoVo.class, new GameNormalItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getGameList();
    }

    @Override
    public void onLoadMore() {
        // Example: after pages 1 and 2, the next scroll to the end asks for page 3.
        page++;
        getGameList();
    }

    private void getGameList() {
        if (mViewModel == null) return;
        mViewModel.getGameAlbum(gameListId, page, new BaseCallback<BaseResponseVo>() {
            @Override
            public void onAfter() {
                // Both spinners are stopped whether this call came from a refresh or from a
                // load-more.
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(BaseResponseVo data) {
                if (data == null) return;
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                Gson gson = new Gson();
                // The payload is written to JSON and read back, which turns it into a
                // GameCollectionHeaderVo whatever shape it arrived in.
                GameCollectionHeaderVo album = gson.fromJson(gson.toJson(data.getData()), GameCollectionHeaderVo.class);
                if (page == 1) {
                    // Only page 1 clears the list, so a refresh replaces everything while later
                    // pages add below.
                    clearData();
                    if (!TextUtils.isEmpty(album.getPic())) {
                        addData(new GameCollectionImageHeaderVo(album.getPic()));
                    } else {
                        addData(new GameCollectionNormalHeaderVo(album.getTitle()));
                    }
                    // The collection object itself is the description row, drawn by
                    // GameCollectionHeaderItemHolder; without a description there is no such row.
                    if (!TextUtils.isEmpty(album.getDescription())) addData(album);
                }
                // An empty page ends the list; on page 1 the header rows just added still show.
                if (album.getList() == null || album.getList().isEmpty()) {
                    setListNoMore(true);
                    notifyData();
                    return;
                }
                addListData(album.getList());
                // Example: with a page count of 12, a page of 12 games leaves load-more on, and a
                // page of 7 turns it off.
                setListNoMore(album.getList().size() < getPageCount());
            }
        });
    }
}
