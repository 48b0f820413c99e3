/*
 * Builds a one-list screen. initView finds the XRecyclerView, can show a spacer sized to the
 * status bar, installs the subclass's layout manager and adapter, and registers itself as the
 * refresh and load-more listener. Subclasses fetch data in lazyLoad, onRefresh and onLoadMore and
 * pass the results back through the add, clear and notify helpers, which all work on the one
 * adapter kept in mDelegateAdapter. Every helper dereferences mRecyclerView or mDelegateAdapter,
 * so none of them may be called before initView has run.
 */
package com.sy277.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lorvinix.base.AbsViewModel;

import java.util.List;

/**
 * A screen that is one list (XRecyclerView over the BaseRecyclerAdapter that createAdapter makes):
 * refresh and load-more reach onRefresh / onLoadMore, and the helpers add to, clear and redraw the
 * list and mark its end.
 */
public abstract class BaseListFragment<VM extends AbsViewModel> extends BaseFragment<VM>
        implements XRecyclerView.LoadingListener {
    /**
     * Set in initView; recyclerView below holds the same object under a second name.
     */
    protected XRecyclerView mRecyclerView;
    protected XRecyclerView recyclerView;
    /**
     * The adapter createAdapter returned in initView; every data helper below reads and writes
     * this instance.
     */
    protected BaseRecyclerAdapter mDelegateAdapter;

    /**
     * Called in initView; the result is stored in mDelegateAdapter and attached to the list.
     */
    protected abstract BaseRecyclerAdapter createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected int getContentResId() {
        return R.id.base_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mRecyclerView = findViewById(R.id.base_list_recycler);
        recyclerView = mRecyclerView;
        // If either hook returns true, the spacer at the top of the layout is shown at the height
        // of the system status bar.
        if (hasStatusBarView() || isAddStatusBarLayout()) {
            View statusBar = findViewById(R.id.base_status_bar);
            // Looks up the platform's status_bar_height dimension by name; if it is not found the
            // id is 0, so the spacer gets height 0 but is still made visible.
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBar.getLayoutParams().height = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
            statusBar.setVisibility(View.VISIBLE);
        }
        // The layout manager is set first, then the adapter, then this fragment as listener;
        // XRecyclerView then calls onRefresh on pull-down and onLoadMore at the end of the list.
        mRecyclerView.setLayoutManager(createLayoutManager());
        mDelegateAdapter = createAdapter();
        mRecyclerView.setAdapter(mDelegateAdapter);
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // lazyLoad runs after the base class has done its own lazy setup.
        lazyLoad();
    }

    /** Runs when the screen is first shown. */
    protected void lazyLoad() {
    }

    protected boolean hasStatusBarView() {
        return false;
    }

    protected boolean isAddStatusBarLayout() {
        return false;
    }

    /** Items a page asks for. */
    protected int getPageCount() {
        // The default page is 12 items; getPageSize only forwards this value, so overriding this
        // one method changes both.
        return 12;
    }

    public int getPageSize() {
        return getPageCount();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    public void startRefresh() {
        // Calls onRefresh directly, with no pull-down header animation; setRefresh is one more
        // name for this method.
        onRefresh();
    }

    public void setRefresh() {
        startRefresh();
    }

    protected void setPullRefreshEnabled(boolean enabled) {
        mRecyclerView.setPullRefreshEnabled(enabled);
    }

    protected void setLoadingMoreEnabled(boolean enabled) {
        mRecyclerView.setLoadingMoreEnabled(enabled);
    }

    protected void setLoadMoreEnabled(boolean enabled) {
        setLoadingMoreEnabled(enabled);
    }

    protected void finishRefresh() {
        mRecyclerView.refreshComplete();
    }

    /**
     * Ends both indicators in one call, so it works for whichever of refresh or load-more started
     * the fetch.
     */
    protected void refreshAndLoadMoreComplete() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    protected void setListNoMore(boolean noMore) {
        // true shows the no-more footer and stops further onLoadMore calls; false turns load-more
        // on again, for example when a refresh goes back to page 1.
        mRecyclerView.setNoMore(noMore);
    }

    protected void setNoMore(boolean noMore) {
        setListNoMore(noMore);
    }

    protected void addHeaderView(View view) {
        mRecyclerView.addHeaderView(view);
    }

    @SuppressWarnings("unchecked")
    protected void addData(Object item) {
        // Appends without redrawing; call notifyData after a batch, or use addItemAndNotify for a
        // single item.
        mDelegateAdapter.addData(item);
    }

    protected void addItem(Object item) {
        addData(item);
    }

    protected void addItemAndNotify(Object item) {
        addData(item);
        notifyData();
    }

    @SuppressWarnings("unchecked")
    protected void addAllData(List<?> items) {
        mDelegateAdapter.addAll(items);
    }

    protected void addListData(List<?> items) {
        // This appends and does not replace, and setListData goes through here too, so a refresh
        // must call clearData first or the old rows stay.
        addAllData(items);
        notifyData();
    }

    protected void setListData(List<?> items) {
        // Despite its name this appends; see addListData.
        addListData(items);
    }

    /** Empties the list and tells the view, so that the rows added next are not read against the old ones. */
    protected void clearData() {
        mDelegateAdapter.clear();
        notifyData();
    }

    protected void clearAdapter() {
        // clearData has already notified, so this second notify only redraws the empty list once
        // more.
        clearData();
        notifyData();
    }

    protected void notifyData() {
        mDelegateAdapter.notifyDataSetChanged();
    }

    protected void notifyDataChanged() {
        notifyData();
    }

    protected void notifyItemData(int position) {
        // Redraws one row only; this costs less than notifyData when just one item's fields
        // changed in place.
        mDelegateAdapter.notifyItemChanged(position);
    }

    protected void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        mDelegateAdapter.setOnItemClickListener(listener);
    }

    /** The same as setItemClickListener, under the name the Kotlin screens call. */
    protected void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    protected void setContentBackgroundColor(int color) {
        // Colours the same container whose id getContentResId returns by default.
        findViewById(R.id.base_list_layout).setBackgroundColor(color);
    }

    protected void showToolbar() {
        findViewById(R.id.base_title_bar).setVisibility(View.VISIBLE);
    }

    protected void hideToolbar() {
        findViewById(R.id.base_title_bar).setVisibility(View.GONE);
    }

    protected void hideTitle() {
        hideToolbar();
    }

    /** Shows the state view with the connection time-out text over the list (tapping it reloads). */
    protected void showErrorTag1() {
        TextView stateView = findViewById(R.id.base_state);
        stateView.setText(R.string.wangluolianjiechaoshi);
        stateView.setVisibility(View.VISIBLE);
        // The list is made INVISIBLE, not GONE, so the layout keeps its size; no method of this
        // class hides the state view again.
        findViewById(getContentResId()).setVisibility(View.INVISIBLE);
    }

    /** Shows the state view with the network-error text over the list (tapping it reloads). */
    protected void showErrorTag2() {
        TextView stateView = findViewById(R.id.base_state);
        stateView.setText(R.string.wangluocuowu);
        stateView.setVisibility(View.VISIBLE);
        // Same steps as showErrorTag1, only the text differs.
        findViewById(getContentResId()).setVisibility(View.INVISIBLE);
    }
}
