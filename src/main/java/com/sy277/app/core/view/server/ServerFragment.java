/*
 * Shows server openings for one of three ranges and pages them through
 * ServerViewModel.loadServerList. The ranges are picked from a row of text tabs built in code. The
 * selected index chooses both the DT value sent and which tab is coloured. Switching tab, refresh,
 * retry and the first lazy load all reset page to 1, and load-more adds one. The page field also
 * marks the end of the list: the callback sets it to -1 when a page comes back short or empty, and
 * onLoadMore then does nothing until a refresh sets it back to 1.
 */
package com.sy277.app.core.view.server;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sy277.app.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.game.ServerListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.server.holder.ServerItemHolder;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.server.ServerViewModel;

/**
 * The server-opening table (the Find tab's third page, or a screen of its own from the home
 * entries): today's, tomorrow's and past openings of every game type, a page at a time.
 */
public class ServerFragment extends BaseListFragment<ServerViewModel> {

    /**
     * Request values in tab order. DT and TITLES must keep the same length and order, since index
     * i of one labels index i of the other.
     */
    private static final String[] DT = {"today", "tomorrow", "history"};
    private static final int[] TITLES = {R.string.jinrikaifu, R.string.mingrikaifu, R.string.lishikaifu};

    /**
     * One tab view per DT entry, filled in initView. styleTabs reads every entry, so it may run
     * only after the loop has filled them.
     */
    private final TextView[] tabs = new TextView[DT.length];
    /**
     * Index into DT and tabs; the first entry is selected at start.
     */
    private int selected = 0;
    /**
     * Next page to request, or -1 once the last page has arrived.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Opened on its own it gets a title bar; as a pager page the pager's tab names it.
        if (getParentFragment() == null) {
            initActionBackBarAndTitle(getS(R.string.kaifubiao));
        }
        LinearLayout tabBar = new LinearLayout(_mActivity);
        for (int i = 0; i < DT.length; i++) {
            TextView tab = new TextView(_mActivity);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // The vertical padding is in raw pixels, not dp.
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(v -> selectTab(index));
            // Width 0 with weight 1 shares the bar's width evenly among the tabs.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            tabs[i] = tab;
        }
        addHeaderView(tabBar);
        styleTabs();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request waits for lazyLoad instead of running in initView.
        onRefresh();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(ServerListVo.DataBean.class, new ServerItemHolder(_mActivity))
                .register(EmptyDataVo.class, new EmptyItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(_mActivity);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getServerList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // A negative page marks the end of the list.
        if (page < 0) return;
        page++;
        getServerList();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        onRefresh();
    }

    private void selectTab(int index) {
        // Tapping the tab already selected does nothing, so it causes no reload.
        if (index == selected) return;
        selected = index;
        styleTabs();
        onRefresh();
    }

    private void styleTabs() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == selected ? "#288dff" : "#808080"));
        }
    }

    private void getServerList() {
        if (mViewModel == null) return;
        // Game type 0 asks for the servers of every game type.
        mViewModel.loadServerList(0, DT[selected], page, getPageCount(), new OnBaseCallback<ServerListVo>() {
            @Override
            public void onSuccess(ServerListVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.error(_mActivity, data.getMsg());
                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    clearAdapter();
                }
                if (data.getData() != null && !data.getData().isEmpty()) {
                    addAllData(data.getData());
                    // A short page is the last. For example, with a page size of 10, an answer of
                    // 7 rows sets page to -1 and turns load-more off.
                    if (data.getData().size() < getPageCount()) {
                        page = -1;
                        setListNoMore(true);
                    }
                } else {
                    // An empty first page shows the empty row. An empty later page only ends the
                    // list, keeping the rows already shown.
                    if (page == 1) {
                        addItem(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    }
                    page = -1;
                    setListNoMore(true);
                }
                notifyDataChanged();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                showSuccess();
                // Stops both indicators once the request is over, whichever one started it.
                refreshAndLoadMoreComplete();
            }
        });
    }
}
