package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which the registry does not serve. A
 * RecyclerView whose adapter is wrapped with header views above the items and one footer view below
 * them. refresh() asks the LoadingListener to reload, also while a reload runs (there is no pull
 * gesture header here);
 * scrolling to the last item when the list stops asks it for the next page, unless loading more is
 * off, a load is running, or setNoMore(true) marked the end. The footer shows while a page loads.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_FOOTER = 10000;
    private static final int TYPE_HEADER = 10001;

    private final List<View> headerViews = new ArrayList<>();
    private View footerView;
    private CustomFooterViewCallBack footerCallBack;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The library's default footer is its own loading-more view with a spinner and a text,
        // while this stub's default footer is a bare ProgressBar that stays hidden until a page
        // loads.
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        footerView = progress;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
    }

    /** The time line belongs to the pull header, which this stand-in does not draw. */
    public void setRefreshTimeVisible(boolean visible) {
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setFootView(@NonNull View view, @NonNull CustomFooterViewCallBack callBack) {
        footerView = view;
        footerCallBack = callBack;
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        if (pullRefreshEnabled && loadingListener != null) {
            refreshing = true;
            loadingListener.onRefresh();
        }
    }

    /** Whether a refresh runs, that is until refreshComplete() (the library's pull header shows it spinning). */
    public boolean isRefreshing() {
        return refreshing;
    }

    public void refreshComplete() {
        refreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        if (footerCallBack != null) {
            footerCallBack.onLoadMoreComplete(footerView);
        } else {
            footerView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        if (footerCallBack != null) {
            footerCallBack.onSetNoMore(footerView, noMore);
        } else {
            // Without a footer callback this stub only hides the footer, also for setNoMore(true),
            // whereas the library's default footer stays shown with its no-more text in that case.
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Nullable
    @Override
    public Adapter getAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.inner;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || noMore || wrapAdapter == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : into) last = Math.max(last, p);
        } else {
            return;
        }
        int count = wrapAdapter.getItemCount();
        if (count > headerViews.size() + 1 && last >= count - 2) {
            loadingMore = true;
            if (footerCallBack != null) {
                footerCallBack.onLoadingMore(footerView);
            } else {
                footerView.setVisibility(VISIBLE);
            }
            loadingListener.onLoadMore();
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /** The header views, then the items of the inner adapter, then the footer. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start + headerViews.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerViews.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        boolean isFixed(int position) {
            return position < headerViews.size() || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) return TYPE_HEADER + position;
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - headerViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType == TYPE_FOOTER) {
                fixed = footerView;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
                fixed = headerViews.get(viewType - TYPE_HEADER);
            }
            if (fixed != null) {
                if (fixed.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fixed.getParent()).removeView(fixed);
                }
                if (fixed.getLayoutParams() == null) {
                    fixed.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return new FixedHolder(fixed);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isFixed(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isFixed(position)) {
                inner.onBindViewHolder(holder, position - headerViews.size(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isFixed(position) ? grid.getSpanCount() : lookup.getSpanSize(position - headerViews.size());
                    }
                });
            }
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) inner.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) inner.onViewDetachedFromWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) inner.onViewRecycled(holder);
        }
    }
}
