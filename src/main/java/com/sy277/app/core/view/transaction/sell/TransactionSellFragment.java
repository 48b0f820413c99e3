/*
 * Collects the sale form in its fields and widgets and posts it, with up to nine picked pictures,
 * as one upload. The chosen game id and sub-account name live in fields, not widgets: picking a
 * game clears the sub-account, and both the code request and the sub-account list need a game
 * first. Pictures are kept in a grid adapter with an add button at its end, and the two are
 * rebalanced after each pick or delete. Before sending, check returns the first missing item as
 * the message to show, and only a server OK closes the page.
 */
package com.sy277.app.core.view.transaction.sell;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.ThumbnailBean;
import com.sy277.app.core.data.model.game.GameInfoVo;
import com.sy277.app.core.data.model.game.GameListVo;
import com.sy277.app.core.data.model.transaction.GameXhInfoVo;
import com.sy277.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.community.comment.ThumbnailAdapter;
import com.sy277.app.core.vm.transaction.TransactionViewModel;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import a8.ClipboardUtils;
import app.pay.callback.BaseCallback;
import listdialog.ListDialog;

/**
 * The sell form of a sub-account: the game and the sub-account (from the user's own), server,
 * title, description, secondary password, price with what the sale brings, at least three
 * screenshots, and the code the server sends; it is submitted for review. Given a good's id it
 * edits that good, filled from its detail. With forResult it answers OK to its opener once
 * submitted.
 */
public class TransactionSellFragment extends BaseFragment<TransactionViewModel> {
    /**
     * Fewest pictures a submit accepts and most the grid keeps, the add button not counted.
     */
    private static final int MIN_PICS = 3;
    private static final int MAX_PICS = 9;

    /**
     * Id of the good being edited; null for a new sale, which leaves gid out of the request.
     */
    private String gid;
    private boolean forResult;
    /**
     * Game and sub-account of the sale, set by the pickers or from the edited good; check treats
     * null as not chosen.
     */
    private String gameId;
    private String xhUsername;
    private ThumbnailAdapter thumbnailAdapter;

    private TextView gameText, xhText, payoutText;
    private EditText serverInput, titleInput, descriptionInput, passwordInput, priceInput, codeInput;

    public static TransactionSellFragment newInstance(String gid, boolean forResult) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putBoolean("forResult", forResult);
        TransactionSellFragment fragment = new TransactionSellFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_sell;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
            // Without arguments gid stays null and forResult false: a new sale that answers
            // nothing.
            forResult = getArguments().getBoolean("forResult");
        }
        initActionBackBarAndTitle(getS(R.string.chushouxiaohao));
        gameText = findViewById(R.id.tv_transaction_gamename);
        xhText = findViewById(R.id.tv_transaction_xh_name);
        payoutText = findViewById(R.id.tv_transaction_got_gold);
        serverInput = findViewById(R.id.et_transaction_game_server);
        titleInput = findViewById(R.id.et_transaction_title);
        descriptionInput = findViewById(R.id.et_transaction_description);
        passwordInput = findViewById(R.id.et_transaction_secondary_password);
        priceInput = findViewById(R.id.et_transaction_price);
        codeInput = findViewById(R.id.et_code);
        findViewById(R.id.ll_add_game).setOnClickListener(v -> chooseGame());
        findViewById(R.id.ll_add_xh_name).setOnClickListener(v -> chooseXh());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.btn_confirm_sell).setOnClickListener(v -> submit());
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showPayout(s.toString().trim());
            }
        });
        // Shows the payout for an empty price at once, which works out to 0.
        showPayout("");

        RecyclerView pictures = findViewById(R.id.recyclerView_thumbnail);
        pictures.setLayoutManager(new GridLayoutManager(_mActivity, 4));
        List<ThumbnailBean> beans = new ArrayList<>();
        // An empty picture list still holds the add button, so a new form shows a single add cell.
        beans.add(addButton());
        thumbnailAdapter = new ThumbnailAdapter(this, beans, MAX_PICS);
        pictures.setAdapter(thumbnailAdapter);

        // Only an edited good is loaded; its fields are filled when the detail arrives, over
        // anything typed meanwhile.
        if (gid != null) loadGood();
    }

    /** The sale brings the price less 5 % (at least 5), never below 0. */
    private void showPayout(String price) {
        // An empty field counts as 0. Worked: price 60 gives fee max(3, 5) = 5 and payout 55;
        // price 200 gives fee 10 and payout 190; price 3 gives 3 - 5, held at 0.
        int value = TextUtils.isEmpty(price) ? 0 : Integer.parseInt(price);
        float fee = Math.max(value * 0.05F, 5);
        // Passed with two places and ROUND_DOWN, so the payout is never shown above its computed
        // value.
        payoutText.setText(getS(R.string.bencichushoukede) + ClipboardUtils.round(Math.max(value - fee, 0), 2, BigDecimal.ROUND_DOWN)
                + getS(R.string.yuan));
    }

    private ThumbnailBean addButton() {
        ThumbnailBean bean = new ThumbnailBean();
        // Type 1 marks the add button; submit skips entries of this type when it gathers files.
        bean.setType(1);
        return bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the answer to request 17 carrying a select_result path list is used; any other
        // result is ignored.
        if (requestCode != 17 || data == null || data.getStringArrayListExtra("select_result") == null) return;
        List<ThumbnailBean> results = new ArrayList<>();
        for (String path : data.getStringArrayListExtra("select_result")) {
            ThumbnailBean bean = new ThumbnailBean();
            bean.setLocalUrl(path);
            results.add(bean);
        }
        // New pictures go in front, which keeps the add button last for refreshThumbnails.
        thumbnailAdapter.addAllFirst(results);
        refreshThumbnails();
    }

    /** A picture's delete mark: the picture goes, and the add button comes back when there is room. */
    public void picDelete(ThumbnailBean bean, int position) {
        thumbnailAdapter.deleteItem(position);
        refreshThumbnails();
    }

    private void refreshThumbnails() {
        // With nine pictures the add button sits at index nine, so a tenth entry is dropped and a
        // full grid shows no add button. Worked: 8 pictures plus the button, one more picked,
        // makes 10 entries, and the button goes.
        if (thumbnailAdapter.getItemCount() > MAX_PICS) {
            thumbnailAdapter.deleteItem(MAX_PICS);
        } else if (!thumbnailAdapter.isContainsAdd()) {
            thumbnailAdapter.add(addButton());
        }
        thumbnailAdapter.notifyDataSetChanged();
    }

    /** Fills the form from the good being edited; its pictures are picked again. */
    private void loadGood() {
        if (mViewModel == null) return;
        mViewModel.loadTransactionDetail(gid, new BaseCallback<TradeGoodDetailInfoVo>() {
            @Override
            public void onSuccess(TradeGoodDetailInfoVo data) {
                // A failed or empty detail leaves the form blank and gameId null, so check asks
                // for a game as with a new sale.
                if (data == null || !data.isStateOK() || data.getData() == null) return;
                TradeGoodDetailInfoVo.DataBean good = data.getData();
                // Setting both ids lets the form pass check without picking the game and
                // sub-account again.
                gameId = good.getGameid();
                xhUsername = good.getXh_username();
                gameText.setText(good.getGamename());
                xhText.setText(good.getXh_username());
                serverInput.setText(good.getServer_info());
                titleInput.setText(good.getGoods_title());
                descriptionInput.setText(good.getGoods_description());
                // Setting the price fires the text watcher, so the payout follows the loaded
                // price.
                priceInput.setText(good.getGoods_price());
            }
        });
    }

    private void chooseGame() {
        if (mViewModel == null) return;
        mViewModel.getTransactionGame(new BaseCallback<GameListVo>() {
            @Override
            public void onSuccess(GameListVo data) {
                if (data == null) return;
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.showError(_mActivity, data.getMsg());
                    return;
                }
                List<GameInfoVo> games = data.getData();
                ListDialog.ListDialogBuilder builder = new ListDialog.ListDialogBuilder(_mActivity)
                        .setTitle(R.string.qingxuanzeyouxi)
                        .setOnItemClickListener((dialog, view, position, text) -> {
                            dialog.dismiss();
                            // The dialog lists games in list order, so position indexes games
                            // directly.
                            gameId = String.valueOf(games.get(position).getGameid());
                            gameText.setText(text);
                            // The sub-account list is fetched per game, so changing the game
                            // clears the chosen one.
                            xhUsername = null;
                            xhText.setText("");
                        });
                for (GameInfoVo game : games) builder.addItem(game.getGamename());
                builder.build().show();
            }
        });
    }

    private void chooseXh() {
        if (gameId == null) {
            ToastT.showInfo(_mActivity, getS(R.string.qingxuanzeyouxi));
            return;
        }
        mViewModel.getTransactionGameXh(gameId, new BaseCallback<GameXhInfoVo>() {
            @Override
            public void onSuccess(GameXhInfoVo data) {
                if (data == null) return;
                if (!data.isStateOK() || data.getData() == null) {
                    ToastT.showError(_mActivity, data.getMsg());
                    return;
                }
                List<GameXhInfoVo.DataBean> accounts = data.getData();
                ListDialog.ListDialogBuilder builder = new ListDialog.ListDialogBuilder(_mActivity)
                        .setTitle(R.string.qingxuanzexiaohao)
                        .setOnItemClickListener((dialog, view, position, text) -> {
                            dialog.dismiss();
                            // The show name is displayed, while the username is what the request
                            // sends.
                            xhUsername = accounts.get(position).getXh_username();
                            xhText.setText(text);
                        });
                for (GameXhInfoVo.DataBean account : accounts) builder.addItem(account.getXh_showname());
                builder.build().show();
            }
        });
    }

    /** The server sends the code for this game's sale; its answer says where. */
    private void getCode() {
        if (gameId == null) {
            ToastT.showInfo(_mActivity, getS(R.string.qingxuanzeyouxi));
            return;
        }
        mViewModel.getTradeCode(gameId, new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (data.isStateOK()) {
                    ToastT.showSuccess(_mActivity, data.getMsg());
                } else {
                    ToastT.showError(_mActivity, data.getMsg());
                }
            }
        });
    }

    /** The first field left empty or wrong, with the hint that asks for it; null when all are filled. */
    private String check(List<File> pictures) {
        // Checks run in form order and stop at the first failure; description and secondary
        // password may stay empty.
        if (gameId == null) return getS(R.string.qingxuanzeyouxi);
        if (xhUsername == null) return getS(R.string.qingxuanzexiaohao);
        if (serverInput.getText().toString().trim().isEmpty()) return serverInput.getHint().toString();
        if (titleInput.getText().toString().trim().isEmpty()) return titleInput.getHint().toString();
        String price = priceInput.getText().toString().trim();
        if (price.isEmpty()) return priceInput.getHint().toString();
        // Price 6 is the lowest accepted; it leaves a payout of 1 after the minimum fee of 5.
        if (Integer.parseInt(price) < 6) return getS(R.string.chushoujiabudiyu6yuan);
        // The count excludes the add button, since submit passes only picture entries.
        if (pictures.size() < MIN_PICS) return getS(R.string.youxijietubushaoyusanzhang);
        if (codeInput.getText().toString().trim().isEmpty()) return codeInput.getHint().toString();
        return null;
    }

    private void submit() {
        List<File> pictures = new ArrayList<>();
        for (ThumbnailBean bean : thumbnailAdapter.getDatas()) {
            // Entries not of type 1 are pictures and carry a local path.
            if (bean.getType() != 1) pictures.add(new File(bean.getLocalUrl()));
        }
        String problem = check(pictures);
        if (problem != null) {
            ToastT.showInfo(_mActivity, problem);
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        // The api name shares the map with the form fields; gid is added only when an existing
        // good is edited.
        params.put("api", "trade_goods_add");
        if (gid != null) params.put("gid", gid);
        params.put("gameid", gameId);
        params.put("xh_username", xhUsername);
        params.put("server_info", serverInput.getText().toString().trim());
        params.put("goods_title", titleInput.getText().toString().trim());
        params.put("goods_description", descriptionInput.getText().toString().trim());
        params.put("password", passwordInput.getText().toString().trim());
        params.put("goods_price", priceInput.getText().toString().trim());
        params.put("code", codeInput.getText().toString().trim());
        TreeMap<String, File> files = new TreeMap<>();
        // Files are keyed pic1 to picN in grid order; with at most nine, the TreeMap's text order
        // matches that order.
        for (int i = 0; i < pictures.size(); i++) files.put("pic" + (i + 1), pictures.get(i));
        mViewModel.uploadTransactionFiles(params, files, new BaseCallback<BaseVo>() {
            @Override
            public void onBefore() {
                super.onBefore();
                // The loading view covers the upload and is closed in onAfter whatever the result.
                loading();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                loadingComplete();
            }

            @Override
            public void onSuccess(BaseVo data) {
                if (data == null) return;
                if (!data.isStateOK()) {
                    ToastT.showError(_mActivity, data.getMsg());
                    return;
                }
                ToastT.showSuccess(_mActivity, getS(R.string.yitijiaoqingdengdaishenhe));
                // The OK result is set before pop, so the opener can reload once this page closes.
                if (forResult) setFragmentResult(RESULT_OK, null);
                pop();
            }
        });
    }
}
