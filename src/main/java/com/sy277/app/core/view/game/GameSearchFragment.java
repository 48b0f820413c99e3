/*
 * Runs the game search screen. Text in searchInput feeds a Handler-posted searchRunnable, which
 * resets paging and calls doSearch, which sends a keyword and page request through the view model.
 * The callback fills resultAdapter and, on the first page of a full search, fires three more
 * requests whose card, server and activity rows are appended under the games. Paging state lives
 * in page and pageSize, and searchMode decides which row type a response becomes and whether the
 * keyboard is hidden afterwards. historyMode switches the history chips between plain and
 * deletable. The hot-word request supplies the fallback keyword used when the user searches with
 * an empty box.
 */
package com.sy277.app.core.view.game;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.google.android.flexbox.FlexboxLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.game.search.GameSearchDataVo;
import com.sy277.app.core.data.model.game.search.GameSimpleInfoVo;
import com.sy277.app.core.view.FragmentHolderActivity;
import com.sy277.app.core.view.game.holder.GameSearchComplexItemHolder;
import com.sy277.app.core.view.game.holder.GameSearchSimpleItemHolder;
import com.sy277.app.core.vm.game.SearchViewModel;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app1.core.view.game.holder.GameSearchActiveItemHolder;
import com.sy277.app1.core.view.game.holder.GameSearchCardItemHolder;
import com.sy277.app1.core.view.game.holder.GameSearchServerItemHolder;
import com.sy277.app1.model.search.SearchActiveListVo;
import com.sy277.app1.model.search.SearchActiveVo;
import com.sy277.app1.model.search.SearchCardListVo;
import com.sy277.app1.model.search.SearchCardVo;
import com.sy277.app1.model.search.SearchServerListVo;
import com.sy277.app1.model.search.SearchServerVo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import me.yokeyword.fragmentation.ISupportFragment;

import com.sy277.app.db.table.search.SearchGameVo;
import com.sy277.app.db.table.search.SearchGameDbHelper;

import app.pay.callback.BaseCallback;
import app.pay.callback.KeyboardHeightWatcher;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

import keyboard.KeyboardUtils;

import app.image.ImageLoader;

import com.sy277.app.base.holder.BaseItemHolder;

/**
 * Search screen for games. Typing schedules a debounced live search (searchMode 1, simple rows);
 * the search button, a history chip or the hot keyword run an immediate full search (searchMode 2,
 * complex rows). History chips are rebuilt from SearchGameDbHelper on every change.
 */
public class GameSearchFragment extends BaseFragment<SearchViewModel> {

    private FlexboxLayout historyFlexLayout;
    private LinearLayout emptyLayout, historyLayout, historyEditLayout;
    private XRecyclerView resultList;

    private ImageView deleteHistoryButton, clearSearchButton;
    private TextView searchButton, deleteAllButton, editDoneButton;
    private AppCompatEditText searchInput;
    private FrameLayout searchContainer;
    private LinearLayout hotSearchLayout;
    private RecyclerView hotSearchRecycler;

    /**
     * resultAdapter holds every row type registered in initRecyclerViews and is cleared only when
     * a first page with data arrives. hotAdapter holds the hot games from loadHotSearch.
     */
    private BaseRecyclerAdapter resultAdapter, hotAdapter;
    /**
     * Chip style for the history box. 1 gives plain chips with 16dp side padding; 2 gives edit
     * chips with 10dp padding and a delete icon. onHistoryEditClick and onEditDoneClick switch it,
     * and each chip redraw reads it.
     */
    private int historyMode = 1;
    /**
     * Set to 1 on every non-blank text change and to 2 in startSearch. The search callback reads
     * the value current when the response arrives, not the value from when the request was sent.
     */
    private int searchMode = 1; //1-编辑模式 2-搜索模式
    private KeyboardHeightWatcher keyboardHelper;


    /**
     * Runs while the soft keyboard is up, so the box takes no focus and shows no cursor;
     * enableSearchInput reverses all three settings when the keyboard hides.
     */
    private void disableSearchInput() {
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
        searchInput.setCursorVisible(false);
    }

    /**
     * searchContainer wraps the result list; updateEmptyState and the empty-text branch of the
     * text watcher are what drive it.
     */
    private void setSearchContainerVisible(boolean visible) {
        if (visible) {
            searchContainer.setVisibility(View.VISIBLE);
        } else {
            searchContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Null games are ignored; any other game is written to history and the chips are redrawn.
     */
    public void addGameToHistory(GameInfoVo vo) {
        if (vo != null) {
            saveGameToHistory(vo);
        }
    }

    /**
     * Builds a history record from the game's id, type and name, stamped with the current time.
     * search_type 1 is the value refreshHistoryView reads back, so the record shows up as a chip
     * at once.
     */
    private void saveGameToHistory(GameInfoVo vo) {
        SearchGameVo searchHistoryItem = new SearchGameVo();
        searchHistoryItem.setGameid(vo.getGameid());
        searchHistoryItem.setGame_type(vo.getGame_type());
        searchHistoryItem.setGamename(vo.getGamename());
        searchHistoryItem.setAdd_time(System.currentTimeMillis());
        searchHistoryItem.setSearch_type(1);

        SearchGameDbHelper.getInstance().addSearchHistory(searchHistoryItem);
        refreshHistoryView();
    }

    /**
     * A typed keyword has no game behind it, so id and type are stored as 0 and only the name
     * carries the text; a blank keyword is dropped before anything is written.
     */
    private void saveKeywordToHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        SearchGameVo searchHistoryItem = new SearchGameVo();
        searchHistoryItem.setGameid(0);
        searchHistoryItem.setGame_type(0);
        searchHistoryItem.setGamename(keyword);
        searchHistoryItem.setAdd_time(System.currentTimeMillis());
        searchHistoryItem.setSearch_type(1);

        SearchGameDbHelper.getInstance().addSearchHistory(searchHistoryItem);
        refreshHistoryView();
    }


    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_search;
    }

    /**
     * initViews must run before loadHotSearch, because the hot-word callback fills hotAdapter and
     * sets the hint, and both exist only after initViews has run.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle("");
        initViews();
        loadHotSearch();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        searchInput = findViewById(R.id.et_search);
        clearSearchButton = (ImageView) findViewById(R.id.iv_clear_search);
        searchButton = findViewById(R.id.btn_search);
        emptyLayout = findViewById(R.id.ll_search_empty);
        historyLayout = (LinearLayout) findViewById(R.id.ll_search_history);
        deleteHistoryButton = findViewById(R.id.iv_delete_search);
        historyEditLayout = (LinearLayout) findViewById(R.id.ll_operation_layout);
        deleteAllButton = (TextView) findViewById(R.id.tv_operation_delete_all);
        editDoneButton = (TextView) findViewById(R.id.tv_operation_complete);
        historyFlexLayout = findViewById(R.id.flex_box_layout);
        searchContainer = findViewById(R.id.fl_search_container);
        resultList = findViewById(R.id.xRecyclerView);
        hotSearchRecycler = findViewById(R.id.recycler_view);
        hotSearchLayout = findViewById(R.id.ll_hot_search);
        // Results stay hidden until a first page with data calls updateEmptyState(true).
        searchContainer.setVisibility(View.GONE);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending runnable on every edit debounces typing. If "abc" is typed
                // quickly, only one search for "abc" runs, 500 ms after the last key.
                handler.removeCallbacks(searchRunnable);
                // Text that is empty or only whitespace hides the clear button, the empty view and
                // the results, and schedules no search.
                if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    clearSearchButton.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    setSearchContainerVisible(false);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                    searchMode = 1;
                    handler.postDelayed(searchRunnable, searchDelayMillis);
                }
            }
        });
        clearSearchButton.setOnClickListener(this::onClearClick);
        initRecyclerViews();
        searchButton.setOnClickListener(this::onSearchClick);
        searchInput.postDelayed(this::showKeyboard, 200);
        showHistory();
        deleteHistoryButton.setOnClickListener(this::onHistoryEditClick);
        deleteAllButton.setOnClickListener(this::onDeleteAllClick);
        editDoneButton.setOnClickListener(this::onEditDoneClick);
        // Any scroll state change, including the start of a drag, hides the soft keyboard so it
        // does not cover the results.
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hideSoftInput();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Also installs the search box click listener, so tapping the box can reopen the keyboard
        // while it is unfocusable.
        initKeyboardListener();
    }

    /**
     * Pairs with onStart and onVisible: setClickBlankAreaHideKeyboard gets false while this screen
     * is shown and true again when it is hidden or its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setClickBlankAreaHideKeyboard(true);
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        setClickBlankAreaHideKeyboard(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public void onStart() {
        super.onStart();
        setClickBlankAreaHideKeyboard(false);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        setClickBlankAreaHideKeyboard(false);
    }

    /**
     * The keyboard is hidden before the next fragment is pushed, so it does not stay open over it.
     */
    @Override
    public void start(ISupportFragment toFragment) {
        hideSoftInput();
        super.start(toFragment);
    }

    /**
     * Builds one history chip: a rounded light-grey row 32dp high with 10dp right and 5dp vertical
     * margins. Every size is multiplied by density; at density 3 the 32dp height becomes 96 px.
     */
    private View createHistoryView(SearchGameVo item) {
        LinearLayout textLayout = new LinearLayout(_mActivity);
        FlexboxLayout.LayoutParams historyParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, (int) (32 * density));
        historyParams.rightMargin = (int) (10 * density);
        historyParams.topMargin = (int) (5 * density);
        historyParams.bottomMargin = (int) (5 * density);
        textLayout.setLayoutParams(historyParams);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        textLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (historyMode == 1) {
            textLayout.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        } else if (historyMode == 2) {
            textLayout.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(12 * density);
        drawable.setColor(ContextCompat.getColor(_mActivity, R.color.colorF4));
        textLayout.setBackground(drawable);
        TextView textView = new TextView(_mActivity);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_666666));
        textView.setTextSize(13);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String itemName = item.getGamename();
        // Names over six characters are cut to their first six plus "...". For example, an
        // eight-character name shows as its first six characters followed by three dots.
        itemName = item.getGamename().length() > 6 ? itemName.substring(0, 6) + "..." : itemName;
        textView.setText(itemName);
        // Tapping the text runs a full search for the stored name; in edit mode the extra icon
        // deletes only this record.
        textView.setOnClickListener(view -> onHistoryItemClick(item, view));
        textLayout.addView(textView);
        if (historyMode == 2) {
            ImageView deleteButton = new ImageView(_mActivity);
            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            deleteButton.setImageResource(R.mipmap.ic_game_search_history_delete);
            buttonParams.leftMargin = (int) (6 * density);
            deleteButton.setPadding((int) (0 * density), (int) (0 * density), (int) (0 * density), (int) (0 * density));
            deleteButton.setLayoutParams(buttonParams);
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(view -> onHistoryDeleteClick(item, view));
            textLayout.addView(deleteButton);

        }
        return textLayout;
    }

    private void onBackClick(View view) {
        pop();
    }

    /**
     * Clearing the text fires afterTextChanged, which hides the results and clear button; the
     * keyboard is then reopened for new input.
     */
    private void onClearClick(View view) {
        searchInput.getText().clear();
        KeyboardUtils.showSoftInput(_mActivity, searchInput);
    }

    /**
     * Search runs before the save because startSearch may put hotKeyword into an empty box, and
     * that word is what gets saved. If both are empty, a toast is shown and the empty keyword is
     * not saved.
     */
    private void onSearchClick(View view) {
        startSearch(true);
        saveKeywordToHistory(searchInput.getText().toString().trim());
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(_mActivity, searchInput);
    }

    private void showHistory() {
        refreshHistoryView();
    }

    /**
     * Rebuilds all chips from the stored records of type 1. With no records, the whole history
     * section and all three edit buttons are hidden. With records, the delete icon is made visible
     * again, which edit mode then overrides.
     */
    private void refreshHistoryView() {
        List<SearchGameVo> historyItems = SearchGameDbHelper.getInstance().getSearchHistoryList(1);
        historyFlexLayout.removeAllViews();
        if (null == historyItems || historyItems.isEmpty()) {
            historyLayout.setVisibility(View.GONE);
            deleteHistoryButton.setVisibility(View.GONE);
            deleteAllButton.setVisibility(View.GONE);
            editDoneButton.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
            deleteHistoryButton.setVisibility(View.VISIBLE);
            for (SearchGameVo history : historyItems) {
                View historyView = createHistoryView(history);
                historyFlexLayout.addView(historyView);
            }
        }
    }

    /**
     * Removes every type-1 record; the redraw then hides the history section because the list is
     * empty.
     */
    private void clearAllHistory() {
        SearchGameDbHelper.getInstance().deleteAllSearchHistory(1);
        refreshHistoryView();
    }

    /**
     * Deletes the given record and redraws. position does not affect the result.
     */
    private void removeHistoryItem(SearchGameVo item, int position) {
        SearchGameDbHelper.getInstance().deleteSearchHistoryItem(item);
        refreshHistoryView();
    }

    private void onHistoryEditClick(View view) {
        historyMode = 2;
        // The redraw comes first because refreshHistoryView shows deleteHistoryButton whenever
        // records exist. The lines after it hide that icon and show the delete-all and done
        // buttons for edit mode.
        refreshHistoryView();
        historyEditLayout.setVisibility(View.VISIBLE);
        deleteHistoryButton.setVisibility(View.GONE);
        deleteAllButton.setVisibility(View.VISIBLE);
        editDoneButton.setVisibility(View.VISIBLE);
    }

    private void onDeleteAllClick(View view) {
        clearAllHistory();
    }

    /**
     * Back to plain chips. Showing the delete icon again here only matters when records remain,
     * since the redraw hides the section otherwise.
     */
    private void onEditDoneClick(View view) {
        historyMode = 1;
        refreshHistoryView();
        historyEditLayout.setVisibility(View.GONE);
        deleteHistoryButton.setVisibility(View.VISIBLE);
    }

    private void onHistoryDeleteClick(SearchGameVo item, View view) {
        removeHistoryItem(item, 0);
    }

    private void onHistoryItemClick(SearchGameVo item, View view) {
        // setText fires afterTextChanged, which schedules a delayed mode-1 search.
        // startSearch(false) then cancels that runnable and posts it at once in mode 2, so only
        // one full search runs.
        searchInput.setText(item.getGamename());
        searchInput.setSelection(searchInput.getText().toString().trim().length());
        startSearch(false);
    }

    /**
     * Carries both the delayed live search and the immediate full search, which lets either cancel
     * the other through removeCallbacks.
     */
    private Handler handler = new Handler();
    /**
     * hotKeyword is the fallback searched when the box is empty; hotKeywordShow is only used as
     * the box hint.
     */
    private String hotKeyword = "", hotKeywordShow = "";
    private long searchDelayMillis = 500;
    /**
     * Shared by the debounce and by startSearch, so removeCallbacks on this one instance cancels
     * any pending search of either kind.
     */
    Runnable searchRunnable = this::runSearch;
    /**
     * page counts from 1, and -1 marks that an empty page was reached, which makes onLoadMore do
     * nothing until a refresh or new search sets it back to 1. pageSize is sent as pagecount and
     * decides when there are no more pages.
     */
    private int page = 1, pageSize = 24;

    /**
     * Every new keyword starts again from the first page.
     */
    private void runSearch() {
        page = 1;
        doSearch();
    }

    /**
     * Reads the box text each time, so load-more and refresh use whatever the box holds now. A
     * blank box only shows a toast. Page 1 re-enables loading more after an earlier end.
     */
    private void doSearch() {
        String kw = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(kw)) {
            ToastT.showToast(getS(R.string.qingshuruyaosousuodeyouximingchengoo));
            return;
        }
        if (page == 1) {
            resultList.setNoMore(false);
        }
        requestSearchResults(kw, page, pageSize);
    }

    private void onInputClick(View view) {
        KeyboardUtils.showSoftInput(_mActivity, searchInput);
    }

    /**
     * Stops the refresh or load-more spinner that matches the page, and jumps to the top for a
     * first page. The keyboard is hidden only for a full search, so live typing keeps it open.
     */
    private void onSearchFinished() {
        if (page == 1) {
            resultList.refreshComplete();
            resultList.scrollToPosition(0);
        } else {
            resultList.loadMoreComplete();
        }

        if (searchMode == 1) return;
        KeyboardUtils.hideSoftInput(_mActivity, searchInput);
    }

    /**
     * Called with true when a first page has rows and false when it has none. true shows the
     * results and, in mode 2, hides the empty view; false hides the results and, in mode 2, shows
     * the empty view. In mode 1 the empty view is left alone.
     */
    private void updateEmptyState(boolean isEmpty) {
        setSearchContainerVisible(isEmpty);
        if (searchMode == 2) emptyLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

    }

    /**
     * With true and a blank box, the hot keyword is typed in as the query; if there is no hot
     * keyword either, a toast is shown and no search runs.
     */
    private void startSearch(boolean isEmptySearch) {
        if (isEmptySearch) {
            if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                if (TextUtils.isEmpty(hotKeyword)) {
                    ToastT.showToast(getString(R.string.qingshuruyaosousuodeyouximingchengo));
                    return;
                }
                searchInput.setText(hotKeyword);
                searchInput.setSelection(hotKeyword.length());
            }
        }
        // setText(hotKeyword) above has just scheduled a delayed live search through the text
        // watcher; removing it here means only the immediate mode-2 search runs.
        handler.removeCallbacks(searchRunnable);
        searchMode = 2;
        handler.post(searchRunnable);
    }

    private void enableSearchInput() {
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.setCursorVisible(true);
        searchInput.requestFocus();
    }

    //判断软键盘是否打开
    private void initKeyboardListener() {
        // While the keyboard is up the box loses focus; once it hides the box is focusable and
        // requests focus again.
        keyboardHelper = new KeyboardHeightWatcher(_mActivity);
        keyboardHelper.setListener(new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
                disableSearchInput();
            }

            @Override
            public void onKeyboardHidden(int height) {
                enableSearchInput();
            }
        });
        searchInput.setOnClickListener(this::onInputClick);
    }

    /**
     * Inside the callback, page means the page this request asked for, while
     * GameSearchFragment.this.page is the fragment's current counter. When the view model is null,
     * no request is sent and no spinner is stopped.
     */
    public void requestSearchResults(String keyword, int page, int pageSize) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("kw", keyword);
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        params.put("list_type", "search");
        params.put("more", "1");
        if (mViewModel != null) {
            mViewModel.searchGames(params, new BaseCallback<GameListVo>() {
                @Override
                public void onSuccess(GameListVo gameInfoVoMultiResponse) {
                    // Spinners stop before any check, so a null or failed response still ends the
                    // refresh or load-more state; a failed state changes nothing else.
                    onSearchFinished();
                    if (null != gameInfoVoMultiResponse) {
                        if (gameInfoVoMultiResponse.isStateOK()) {
                            resultList.setVisibility(View.VISIBLE);
                            if (null != gameInfoVoMultiResponse.getData() && !gameInfoVoMultiResponse.getData().isEmpty()) {
                                // A first page replaces earlier rows; later pages append to them.
                                if (page == 1) {
                                    resultAdapter.clear();
                                    updateEmptyState(true);
                                }
                                // A full search shows complete game rows and, on its first page
                                // only, asks for the extra lists. A live search turns each game
                                // into a simple row tagged with the keyword.
                                if (searchMode == 2) {
                                    resultAdapter.addAll(gameInfoVoMultiResponse.getData());
                                    if (page == 1) requestOtherResults(keyword);
                                }
                                else if (searchMode == 1) {
                                    List<GameSimpleInfoVo> gameSimpleInfoVoList = new ArrayList<>();
                                    for (GameInfoVo gameInfoVo : gameInfoVoMultiResponse.getData()) {
                                        GameSimpleInfoVo gameSimpleInfoVo = gameInfoVo.getGameSimpleVo();
                                        gameSimpleInfoVo.setSearchValue(keyword);
                                        gameSimpleInfoVoList.add(gameSimpleInfoVo);
                                    }
                                    resultAdapter.addAll(gameSimpleInfoVoList);
                                }

                                resultAdapter.notifyDataSetChanged();
                                // A short page means the end. With pageSize 24, a page of 24 rows
                                // keeps load-more on, and a page of 10 turns it off.
                                resultList.setNoMore(gameInfoVoMultiResponse.getData().size() < pageSize);
                            } else {
                                // No rows on page 1 hides the list and shows a toast and the empty
                                // state. No rows on a later page sets the counter to -1 so
                                // onLoadMore stops.
                                if (page == 1) {
                                    resultList.setVisibility(View.GONE);
                                    ToastT.showMessage(_mActivity, getS(R.string.meiyousousuodaoninxiangyaodeyouxi));
                                    updateEmptyState(false);
                                } else {
                                    GameSearchFragment.this.page = -1;
                                    resultList.setNoMore(true);
                                }
                            }
                        }
                    }

                }
            });
        }
    }

    /** The cards, servers and activities of the games that match the keyword, below the games. */
    private void requestOtherResults(String keyword) {
        // Each type is its own request carrying only kw and list_type, sent without page or page
        // size.
        String[] types = {"card", "server", "active"};
        for (String type : types) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("kw", keyword);
            params.put("list_type", type);
            BaseCallback<BaseVo> callback = new BaseCallback<BaseVo>() {
                @Override
                public void onSuccess(BaseVo vo) {
                    // The list is picked by the response's runtime class; any other class leaves
                    // it null.
                    List<?> list = vo instanceof SearchCardListVo ? ((SearchCardListVo) vo).getData()
                            : vo instanceof SearchServerListVo ? ((SearchServerListVo) vo).getData()
                            : vo instanceof SearchActiveListVo ? ((SearchActiveListVo) vo).getData() : null;
                    // A response is dropped when it has no list, a failed state, or a keyword that
                    // no longer matches the box. This keeps rows for an older keyword out of the
                    // current results.
                    if (list == null || !vo.isStateOK() || !keyword.equals(searchInput.getText().toString().trim())) return;
                    for (Object o : list) {
                        if (o instanceof SearchCardVo) ((SearchCardVo) o).setValue(keyword);
                        if (o instanceof SearchServerVo) ((SearchServerVo) o).setValue(keyword);
                        if (o instanceof SearchActiveVo) ((SearchActiveVo) o).setValue(keyword);
                    }
                    // Rows are appended after the games in whatever order the three responses
                    // arrive.
                    resultAdapter.addAll(list);
                    resultAdapter.notifyDataSetChanged();
                }
            };
            // Returns from the whole method, so with no view model none of the three requests is
            // sent.
            if (mViewModel == null) return;
            if (type.equals("card")) mViewModel.getSearchCardList(params, callback);
            else if (type.equals("server")) mViewModel.getSearchServerList(params, callback);
            else mViewModel.getSearchActiveList(params, callback);
        }
    }

    /** A card, server or activity row was tapped: its game goes into the history. */
    public void searchGameItemClick(SearchGameVo vo) {
        // Forces type 1 so the record is among those refreshHistoryView reads.
        vo.setSearch_type(1);
        SearchGameDbHelper.getInstance().addSearchHistory(vo);
        refreshHistoryView();
    }

    private void initRecyclerViews() {

        // The hot list scrolls horizontally and does not take part in nested scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        hotSearchRecycler.setLayoutManager(linearLayoutManager);
        hotSearchRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        hotSearchRecycler.setNestedScrollingEnabled(false);
        hotAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameInfoVo.class, new HotSearchItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
        hotSearchRecycler.setAdapter(hotAdapter);


        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        resultList.setLayoutManager(layoutManager);
        // One adapter shows five row classes, and each item's class picks its holder: full game
        // rows, live simple rows, and the card, server and activity rows added by
        // requestOtherResults.
        resultAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(GameInfoVo.class, new GameSearchComplexItemHolder(_mActivity))
                .register(GameSimpleInfoVo.class, new GameSearchSimpleItemHolder(_mActivity))
                .register(SearchCardVo.class, new GameSearchCardItemHolder(_mActivity))
                .register(SearchServerVo.class, new GameSearchServerItemHolder(_mActivity))
                .register(SearchActiveVo.class, new GameSearchActiveItemHolder(_mActivity))
                .build()
                .putExtra(R.id.tag_fragment, this);
        resultList.setAdapter(resultAdapter);
        // Pull-to-refresh reruns page 1 for the current box text. Load-more advances the page
        // unless the counter is negative.
        resultList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                GameSearchFragment.this.page = 1;
                GameSearchFragment.this.doSearch();
            }

            @Override
            public void onLoadMore() {
                if (GameSearchFragment.this.page < 0) {
                    return;
                }
                GameSearchFragment.this.page++;
                GameSearchFragment.this.doSearch();
            }
        });
    }


    /**
     * showSuccess runs for any response. An OK response sets the fallback keyword, fills the hot
     * list and sets the hint, using the default hint string when the display text is empty. A
     * failed response shows its message.
     */
    private void loadHotSearch() {
        if (mViewModel != null) {
            mViewModel.getHotSearchWords(new BaseCallback<GameSearchDataVo>() {
                @Override
                public void onSuccess(GameSearchDataVo gameSearchDataVo) {
                    showSuccess();
                    if (null != gameSearchDataVo) {
                        if (gameSearchDataVo.isStateOK()) {
                            if (gameSearchDataVo.getData() != null) {
                                hotKeyword = gameSearchDataVo.getData().getIndex_page_hot().getS_best_title();
                                hotKeywordShow = gameSearchDataVo.getData().getIndex_page_hot().getS_best_title_show();
                                hotSearchLayout.setVisibility(View.VISIBLE);

                                hotAdapter.addAll(gameSearchDataVo.getData().getIndex_page_hot().getList());
                                hotAdapter.notifyDataSetChanged();
                                searchInput.setHint(TextUtils.isEmpty(hotKeywordShow) ?
                                        getS(R.string.qingshuruyouximingming) : hotKeywordShow);
                            }
                        } else {
                            ToastT.showError(_mActivity, gameSearchDataVo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Each hot game shows its icon and name, and tapping it opens that game's detail page in
     * FragmentHolderActivity.
     */
    private class HotSearchItemHolder extends BaseItemHolder<GameInfoVo, HotSearchItemHolder.ViewHolder> {
        public HotSearchItemHolder(Context context) {
            super(context);
            DensityUtil.init(context);
        }

        private void openGameDetail(GameInfoVo gameInfoVo, View view) {
            FragmentHolderActivity.start(_mActivity, GameDetailInfoFragment.newInstance(gameInfoVo.getGameid(), gameInfoVo.getGame_type()));
        }

        @Override
        protected void bindItem(@NonNull ViewHolder viewHolder, @NonNull GameInfoVo vo) {
            ImageLoader.instance.display(vo.getGameicon(), viewHolder.iconView);
            viewHolder.titleView.setText(vo.getGamename());
            viewHolder.actionView.setOnClickListener(view -> openGameDetail(vo, view));
        }

        @Override
        public ViewHolder createViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.item_game_hot;
        }

        public class ViewHolder extends AbsHolder {
            private TextView titleView;
            private ImageView iconView;
            private View actionView;

            public ViewHolder(View itemView) {
                super(itemView);
                actionView = findViewById(R.id.vAction);
                titleView = findViewById(R.id.tv);
                iconView = findViewById(androidx.media.R.id.icon);

            }
        }
    }
}
