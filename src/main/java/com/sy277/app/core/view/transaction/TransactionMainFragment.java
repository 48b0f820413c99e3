/*
 * Builds the account market page: a header with menu entries, a recommended list, and sort and
 * game-filter tabs above the paged goods list. The query state is page, order and gameId. A change
 * of order or game, refresh, retry and any RESULT_OK from a page opened for a result all reset
 * page to 1 through reloadFirstPage; load-more adds one. loadGoods sends this state to
 * TransactionViewModel.getTradeGoodList, and a page-1 answer replaces both the main rows and the
 * recommended list. The game filter comes from a bottom dialog that is built once, reused, and
 * searched through searchGame.
 */
package com.sy277.app.core.view.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.base.BaseRecyclerAdapter;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.nodata.EmptyDataVo;
import com.sy277.app.core.data.model.transaction.TradeGoodInfoVo;
import com.sy277.app.core.data.model.transaction.TradeGoodListVo;
import com.sy277.app.core.inner.OnBaseCallback;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.ui.dialog.CustomDialog;
import com.sy277.app.core.view.transaction.holder.NewTradeItemHolder;
import com.sy277.app.core.view.transaction.holder.SearchGameItemHolder;
import com.sy277.app.core.view.transaction.holder.TradeItemHolder;
import com.sy277.app.core.view.transaction.record.TransactionRecordListFragment;
import com.sy277.app.core.view.user.welfare.holder.EmptyItemHolder;
import com.sy277.app.core.vm.transaction.TransactionViewModel;

import java.util.List;
import java.util.TreeMap;

import app.pay.callback.BaseCallback;
import app.transaction.TransactionDialogHelper;

/**
 * The account market: the menus (sell an account, my records, instructions), the recommended goods
 * with a link to all of them, and the goods on sale, newest first or by price, of one game when one
 * is chosen through the game search; paged.
 */
public class TransactionMainFragment extends BaseListFragment<TransactionViewModel> {
    /**
     * Request code handed to the sell page opened by checkAndSell.
     */
    private static final int REQUEST_SELL = 1877;

    /**
     * Next page to request. At 1, loadGoods replaces both the list and the recommended block.
     */
    private int page = 1;
    /** "time", "price_asc" or "price_desc". */
    private String order = "time";
    /**
     * Id of the chosen game as a string; null leaves gameid out of the request.
     */
    private String gameId;

    /**
     * Header views set in initView. showOrder and chooseGame use them, so they may run only after
     * initView has found them.
     */
    private TextView newTab, priceTab, gameTab;
    private ImageView clearGame;
    private View recommendBlock;
    private BaseRecyclerAdapter recommendAdapter;
    /**
     * Created on first use by showGameDialog and kept afterwards. gameAdapter is made together
     * with it and is null until then.
     */
    private CustomDialog gameDialog;
    private BaseRecyclerAdapter gameAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.zhanghaojiaoyi));
        View header = LayoutInflater.from(_mActivity).inflate(R.layout.layout_header_transaction_main, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(header);
        // One helper serves both the sell entry and the instructions entry.
        TransactionDialogHelper helper = new TransactionDialogHelper(this);
        header.findViewById(R.id.ll_transaction_sell_account).setOnClickListener(v -> checkAndSell(helper));
        // The records page needs a login; without one, nothing opens.
        header.findViewById(R.id.ll_transaction_record).setOnClickListener(v -> {
            if (checkLogin()) start(new TransactionRecordListFragment());
        });
        header.findViewById(R.id.ll_transaction_need_to_know).setOnClickListener(v -> helper.openInstructions());

        recommendBlock = header.findViewById(R.id.llRecommend);
        RecyclerView recommendList = header.findViewById(R.id.rlv);
        recommendList.setLayoutManager(new LinearLayoutManager(_mActivity));
        recommendAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(TradeGoodInfoVo.class, new NewTradeItemHolder(_mActivity))
                .build();
        // A tapped recommended good opens its detail page in the same way as a row of the main
        // list.
        recommendAdapter.setOnItemClickListener((view, position, data) -> openGood((TradeGoodInfoVo) data));
        recommendList.setAdapter(recommendAdapter);
        header.findViewById(R.id.tvMore).setOnClickListener(v -> start(new RecommendTransactionListFragment()));

        newTab = header.findViewById(R.id.tab_transaction_new);
        priceTab = header.findViewById(R.id.tab_transaction_screening_price);
        gameTab = header.findViewById(R.id.tab_transaction_screening);
        clearGame = header.findViewById(R.id.ivSearchClose);
        newTab.setOnClickListener(v -> setOrder("time"));
        // From time order, the first tap picks price_asc. After that each tap flips the direction:
        // time, then price_asc, price_desc, price_asc.
        priceTab.setOnClickListener(v -> setOrder("price_asc".equals(order) ? "price_desc" : "price_asc"));
        gameTab.setOnClickListener(v -> showGameDialog());
        // Passing null drops the filter, restores the tab's default text and hides this icon.
        clearGame.setOnClickListener(v -> chooseGame(null));
        // Colours the tabs for the starting time order before any load.
        showOrder();

        // Only goods rows open details; taps on the empty row are ignored.
        setOnItemClickListener((view, position, data) -> {
            if (data instanceof TradeGoodInfoVo) openGood((TradeGoodInfoVo) data);
        });
        // The first page is requested straight from initView.
        reloadFirstPage();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BaseRecyclerAdapter.AdapterBuilder<>()
                .register(TradeGoodInfoVo.class, new TradeItemHolder(_mActivity))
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
        reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        loadGoods();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        reloadFirstPage();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from the detail page (request 1) or from
        // any other page opened for a result reloads page 1.
        if (resultCode == RESULT_OK) reloadFirstPage();
    }

    private void openGood(TradeGoodInfoVo good) {
        startForResult(TransactionGoodDetailFragment.newInstance(good.getGid(), good.getGameid(), good.getGoods_pic()), 1);
    }

    /** Selling needs a user whom the server lets list a sub-account. */
    private void checkAndSell(TransactionDialogHelper helper) {
        // The server is asked first. Only a state-OK answer opens the sell page; otherwise its
        // message is shown.
        if (!checkLogin() || mViewModel == null) return;
        mViewModel.checkTransaction(new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (data.isStateOK()) {
                    helper.openSellPage(null, REQUEST_SELL);
                } else {
                    ToastT.showError(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void setOrder(String order) {
        this.order = order;
        showOrder();
        reloadFirstPage();
    }

    private void showOrder() {
        int main = getResources().getColor(R.color.color_main);
        int grey = getResources().getColor(R.color.color_333333);
        newTab.setTextColor("time".equals(order) ? main : grey);
        // The price tab is highlighted for either price direction, and the new tab only for time.
        priceTab.setTextColor("time".equals(order) ? grey : main);
        // price_asc adds an up arrow, price_desc a down arrow, and time no arrow.
        priceTab.setText(getS(R.string.jiage) + ("price_asc".equals(order) ? " ↑" : "price_desc".equals(order) ? " ↓" : ""));
    }

    /** Filters the goods by the game (null: all games). */
    private void chooseGame(GameInfoVo game) {
        // The id is kept as a string because every request parameter is a string.
        gameId = game == null ? null : String.valueOf(game.getGameid());
        gameTab.setText(game == null ? getS(R.string.youxishaixuan) : game.getGamename());
        clearGame.setVisibility(game == null ? View.GONE : View.VISIBLE);
        // Closes the dialog when the choice came from it. Clearing through the icon finds the
        // dialog closed or not yet made.
        if (gameDialog != null && gameDialog.isShowing()) gameDialog.dismiss();
        reloadFirstPage();
    }

    /** A search of the games by name; a tap on one filters the goods by it. */
    private void showGameDialog() {
        // The dialog, its adapter and its listeners are built once. Later calls only show it
        // again, keeping the last search results.
        if (gameDialog == null) {
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_transaction_choose_game, null);
            gameDialog = new CustomDialog(_mActivity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            EditText keyword = view.findViewById(R.id.et_search);
            RecyclerView games = view.findViewById(R.id.recyclerView);
            games.setLayoutManager(new LinearLayoutManager(_mActivity));
            gameAdapter = new BaseRecyclerAdapter.AdapterBuilder<>()
                    .register(GameInfoVo.class, new SearchGameItemHolder(_mActivity))
                    .build();
            gameAdapter.setOnItemClickListener((v, position, data) -> chooseGame((GameInfoVo) data));
            games.setAdapter(gameAdapter);
            view.findViewById(R.id.tv_search).setOnClickListener(v -> searchGames(keyword.getText().toString().trim()));
            // Fills the dialog at once with page 1 of 20 games and no kw.
            searchGames("");
        }
        gameDialog.show();
    }

    private void searchGames(String keyword) {
        if (mViewModel == null) return;
        // TreeMap keeps the parameters in key order. An empty keyword leaves kw out entirely.
        TreeMap<String, String> params = new TreeMap<>();
        if (!TextUtils.isEmpty(keyword)) params.put("kw", keyword);
        params.put("page", "1");
        params.put("pagecount", "20");
        mViewModel.searchGame(params, new BaseCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                // A null or non-OK answer leaves the previous games listed.
                if (data == null || !data.isStateOK()) return;
                // Each answer replaces the old results; the search asks for a single page of 20.
                gameAdapter.clear();
                if (data.getData() != null) gameAdapter.addAllData(data.getData());
                gameAdapter.notifyDataSetChanged();
            }
        });
    }

    private void reloadFirstPage() {
        page = 1;
        loadGoods();
    }

    private void loadGoods() {
        if (mViewModel == null) return;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagecount", String.valueOf(getPageCount()));
        // The scene is always normal, and order carries the sort chosen with the tabs.
        params.put("scene", "normal");
        params.put("order", order);
        if (gameId != null) params.put("gameid", gameId);
        mViewModel.getTradeGoodList(params, new OnBaseCallback<TradeGoodListVo>() {
            @Override
            public void onSuccess(TradeGoodListVo data) {
                // Runs on every answer, before the null check, so the state view leaves loading
                // even when the data is null.
                showSuccess();
                if (data == null) return;
                // A non-OK answer or one without data only shows the message; the rows already
                // shown stay.
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.show(_mActivity, data.getMsg());
                    return;
                }
                // Page 1 replaces the main rows and the recommended list. Later pages touch
                // neither the recommended list nor the existing rows.
                if (page == 1) {
                    clearAdapter();
                    List<TradeGoodInfoVo> recommend = data.getData().getRecommend_list();
                    recommendAdapter.clear();
                    if (recommend != null) recommendAdapter.addAllData(recommend);
                    recommendAdapter.notifyDataSetChanged();
                    // The recommended block hides when the list is null or empty.
                    recommendBlock.setVisibility(recommend == null || recommend.isEmpty() ? View.GONE : View.VISIBLE);
                }
                List<TradeGoodInfoVo> list = data.getData().getList();
                if (list != null && !list.isEmpty()) {
                    addAllData(list);
                    // A short page ends load-more. For example, with a page size of 10, 10 rows
                    // keep it on and 6 rows turn it off.
                    setNoMore(list.size() < getPageCount());
                } else {
                    // The empty row is added only on page 1. An empty later page just ends
                    // load-more.
                    if (page == 1) addData(new EmptyDataVo(R.mipmap.img_empty_data_1));
                    setNoMore(true);
                }
                notifyData();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // A failed request shows the error state, and onStateRefresh reloads page 1 from
                // it.
                showErrorTag1();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops both indicators whether the answer succeeded or failed.
                refreshAndLoadMoreComplete();
            }
        });
    }
}
