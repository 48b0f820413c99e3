/*
 * Base for home pages that list games. It builds the adapter that maps each section's data class
 * to its holder, sets a vertical linear layout and turns on pull-to-refresh and load-more.
 * initView first lets a subclass attach its observers through dataObserver and then asks for the
 * first data through refreshData. Pulling down clears the no-more mark and refreshes. Reaching the
 * end calls loadMore unless page is below zero, in which case the spinners are only stopped.
 * Subclasses own page and decide when to advance it or mark the end.
 */
package com.sy277.app.core.view.main;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.banner.BannerListVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameSearchVo;
import com.sy277.app.core.data.model.mainpage.AntiAddictionVo;
import com.sy277.app.core.data.model.mainpage.H5PlayedVo;
import com.sy277.app.core.data.model.mainpage.IndexItemHeaderVo;
import com.sy277.app.core.data.model.mainpage.boutique.BoutiqueGameListVo;
import com.sy277.app.core.data.model.mainpage.figurepush.GameFigurePushVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumListVo;
import com.sy277.app.core.data.model.mainpage.gamealbum.GameAlbumVo;
import com.sy277.app.core.data.model.mainpage.hot.HotGameInfoVo;
import com.sy277.app.core.data.model.mainpage.navigation.GameNavigationListVo;
import com.sy277.app.core.data.model.mainpage.tabgame.TabGameInfoVo;
import com.sy277.app.core.data.model.nodata.NoMoreDataVo;
import com.sy277.app.core.data.model.video.GameVideoInfoVo;
import com.sy277.app.core.view.main.holder.AntiAddictionItemHolder;
import com.sy277.app.core.view.main.holder.BoutiqueGameItemHolder;
import com.sy277.app.core.view.main.holder.EnterItemHolder;
import com.sy277.app.core.view.main.holder.GameAlbumItemHolder;
import com.sy277.app.core.view.main.holder.GameAlbumListItemHolder;
import com.sy277.app.core.view.main.holder.GameFigurePushItemHolder;
import com.sy277.app.core.view.main.holder.GameH5PlayedItemHolder;
import com.sy277.app.core.view.main.holder.GameNavigationItemHolder;
import com.sy277.app.core.view.main.holder.GameNoMoreItemHolder;
import com.sy277.app.core.view.main.holder.GameSearchItemHolder;
import com.sy277.app.core.view.main.holder.GameVideoJZItemHolder;
import com.sy277.app.core.view.main.holder.HotGameItemHolder;
import com.sy277.app.core.view.main.holder.IndexGameNormalItemHolder;
import com.sy277.app.core.view.main.holder.JingPingTitleItemHolder;
import com.sy277.app.core.view.main.holder.TabGameItemHolder;
import com.sy277.app.widget.banner.BannerItemView;
import com.sy277.app1.model.main.recommend.EnterVo;

/**
 * A home page that lists the games of one game type: pull-to-refresh reaches refreshData and the
 * end of the list loadMore, both of which a page implements; page is the page last asked for.
 * The adapter shows each section a page adds with its holder.
 */
public abstract class AbsMainGameListFragment<VM extends AbsViewModel> extends BaseListFragment<VM> {

    /** 1 BT, 2 discount, 3 H5, 4 single-player. */
    protected int gameType;

    /**
     * Starts at 1. Subclasses move it forward and set it negative once there is nothing more,
     * which onLoadMore checks.
     */
    protected int page = 1;

    /**
     * Called only from onLoadMore, and only while page is not negative.
     */
    protected abstract void loadMore();

    /**
     * Called by initView on setup and by onRefresh on each pull-down.
     */
    protected abstract void refreshData();

    /** Where a page starts watching its data; runs once the list is set up. */
    protected void dataObserver() {
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Each data class added to the list is drawn by the holder registered for it. gameType is
        // handed to the banner when the adapter is built, so it must be set before then. putExtra
        // stores this fragment on the adapter under tag_fragment.
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameSearchVo.class, new GameSearchItemHolder(_mActivity))
                .register(BannerListVo.class, new BannerItemView(_mActivity, gameType))
                .register(H5PlayedVo.class, new GameH5PlayedItemHolder(_mActivity))
                .register(EnterVo.class, new EnterItemHolder(_mActivity))
                .register(BoutiqueGameListVo.class, new BoutiqueGameItemHolder(_mActivity))
                .register(HotGameInfoVo.class, new HotGameItemHolder(_mActivity))
                .register(TabGameInfoVo.class, new TabGameItemHolder(_mActivity))
                .register(IndexItemHeaderVo.class, new JingPingTitleItemHolder(_mActivity))
                .register(GameInfoVo.class, new IndexGameNormalItemHolder(_mActivity))
                .register(GameFigurePushVo.class, new GameFigurePushItemHolder(_mActivity))
                .register(GameAlbumVo.class, new GameAlbumItemHolder(_mActivity))
                .register(GameAlbumListVo.class, new GameAlbumListItemHolder(_mActivity))
                .register(GameVideoInfoVo.class, new GameVideoJZItemHolder(_mActivity))
                .register(GameNavigationListVo.class, new GameNavigationItemHolder(_mActivity))
                .register(NoMoreDataVo.class, new GameNoMoreItemHolder(_mActivity))
                .register(AntiAddictionVo.class, new AntiAddictionItemHolder(_mActivity))
                .build().putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Turning both on lets the list call onRefresh and onLoadMore.
        setPullRefreshEnabled(true);
        setLoadMoreEnabled(true);
        // dataObserver runs before refreshData, so a subclass's observers are in place when the
        // first request is made.
        dataObserver();
        refreshData();
    }

    @Override
    public void onRefresh() {
        // Clears the end-of-list mark so load-more works again after a refresh; resetting page is
        // left to refreshData.
        setNoMore(false);
        refreshData();
    }

    @Override
    public void onLoadMore() {
        // page is -1 once the server had no more games.
        if (page < 0) {
            refreshAndLoadMoreComplete();
            return;
        }
        loadMore();
    }

    /** Ends both the pull-to-refresh and the load-more spinners. */
    @Override
    protected void finishRefresh() {
        // Delegating here means a subclass that ends a refresh also ends any pending load-more.
        refreshAndLoadMoreComplete();
    }
}
