package com.sy277.app.core.view.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.view.main.holder.GameNormalItemHolder;
import com.sy277.app.core.vm.game.GameViewModel;

import app.pay.callback.BaseCallback;

/**
 * 游戏集: the games of one game collection, page by page.
 */
public class GameCollectionListFragment extends BaseListFragment<GameViewModel> {

    private int gameListId;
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
            gameListId = getArguments().getInt("game_list_id");
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(R.string.youxi);
        showSuccess();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRefresh();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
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
        page++;
        getGameList();
    }

    private void getGameList() {
        if (mViewModel == null) return;
        mViewModel.getGameCollectionList(gameListId, page, getPageCount(), new BaseCallback<GameListVo>() {
            @Override
            public void onAfter() {
                refreshAndLoadMoreComplete();
            }

            @Override
            public void onSuccess(GameListVo data) {
                if (data == null || !data.isStateOK()) return;
                if (page == 1) {
                    clearData();
                }
                if (data.getData() == null || data.getData().isEmpty()) {
                    setListNoMore(true);
                    notifyData();
                    return;
                }
                addListData(data.getData());
                setListNoMore(data.getData().size() < getPageCount());
            }
        });
    }
}
