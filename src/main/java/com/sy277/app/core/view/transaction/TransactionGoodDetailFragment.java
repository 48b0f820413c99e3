/*
 * Shows one trade good's details and starts buying it. newInstance packs gid, gameid and goods_pic
 * into the arguments, and initView reads them back. initView shows the list picture at once and
 * asks TransactionViewModel.loadTransactionDetail for the full record. showGood then rebuilds the
 * picture row, fills the texts and sets the buy button from the status fields. The loaded record
 * is kept in good, which buy needs. After a purchase returns RESULT_OK, the result is passed on to
 * the opener and the details reload.
 */
package com.sy277.app.core.view.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.transaction.TradeGoodDetailInfoVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.view.transaction.buy.TransactionBuyFragment;
import com.sy277.app.core.vm.transaction.TransactionViewModel;

import a8.ClipboardUtils;
import app.image.ImageLoader;
import app.pay.callback.BaseCallback;

/**
 * One good of the market: its pictures, title, price, game, server, sub-account, description, and
 * the buy button, which only a good on sale that is not the user's own enables.
 */
public class TransactionGoodDetailFragment extends BaseFragment<TransactionViewModel> {
    /**
     * Request code for the buy page, matched in onFragmentResult.
     */
    private static final int REQUEST_BUY = 1930;

    private String gid;
    private String gameId;
    private String goodsPic;
    /**
     * The last loaded record. It stays null until the first load succeeds, and buy does nothing
     * while it is null.
     */
    private TradeGoodDetailInfoVo.DataBean good;

    /**
     * These keys must match the ones read back in initView.
     */
    public static TransactionGoodDetailFragment newInstance(String gid, String gameId, String goodsPic) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        bundle.putString("gameid", gameId);
        bundle.putString("goods_pic", goodsPic);
        TransactionGoodDetailFragment fragment = new TransactionGoodDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_good_detail;
    }

    @Override
    protected int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without arguments all three stay null, and the null gid is passed to the detail request
        // as it is.
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
            gameId = getArguments().getString("gameid");
            goodsPic = getArguments().getString("goods_pic");
        }
        initActionBackBarAndTitle(getS(R.string.shangpinxiangqing));
        // The list picture shows before the details arrive. showGood then clears the row and puts
        // the good's own pictures in its place.
        addPicture(goodsPic);
        findViewById(R.id.btn_buy).setOnClickListener(v -> buy());
        loadGood();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadGood();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BUY && resultCode == RESULT_OK) {
            // Passes RESULT_OK on to the page that opened this one, so a list such as
            // TransactionMainFragment reloads its first page too.
            setFragmentResult(RESULT_OK, null);
            loadGood();
        }
    }

    private void loadGood() {
        if (mViewModel == null) return;
        mViewModel.loadTransactionDetail(gid, new BaseCallback<TradeGoodDetailInfoVo>() {
            @Override
            public void onSuccess(TradeGoodDetailInfoVo data) {
                if (data == null) return;
                if (data.isStateOK() && data.getData() != null) {
                    showGood(data.getData());
                } else {
                    // On failure the details already shown, if any, stay on screen.
                    ToastT.showError(_mActivity, data.getMsg());
                }
            }
        });
    }

    private void showGood(TradeGoodDetailInfoVo.DataBean good) {
        this.good = good;
        LinearLayout pictures = findViewById(R.id.ll_transaction_ivs);
        // Clearing first keeps reloads from stacking pictures. A null pic_list leaves the row
        // empty.
        pictures.removeAllViews();
        if (good.getPic_list() != null) {
            for (String pic : good.getPic_list()) addPicture(pic);
        }
        ((TextView) findViewById(R.id.tv_transaction_title)).setText(good.getGoods_title());
        ((TextView) findViewById(R.id.tv_transaction_price)).setText(getS(R.string.yuan) + good.getGoods_price());
        ((TextView) findViewById(R.id.tv_transaction_game_name)).setText(good.getGamename());
        ImageLoader.loadImage(_mActivity, good.getGameicon(), findViewById(R.id.iv_game_icon), R.mipmap.ic_placeholder);
        ((TextView) findViewById(R.id.tv_transaction_server)).setText(getS(R.string.qufumao2) + good.getServer_info());
        ((TextView) findViewById(R.id.tv_transaction_xh_name)).setText(getS(R.string.xiaohaomao) + good.getXh_username());
        ((TextView) findViewById(R.id.tv_transaction_xh_recharge)).setText(getS(R.string.cixiaohaoyichuangjian) + good.getCdays()
                + getS(R.string.tianleijichongzhi) + ClipboardUtils.formatAmount(good.getXh_pay_total()) + getS(R.string.yuan));
        ((TextView) findViewById(R.id.tv_transaction_time)).setText(
                ClipboardUtils.formatTime(good.getShow_time() * 1000L, getS(R.string.shangjiashijian) + ": yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_transaction_description)).setText(good.getGoods_description());

        Button buy = findViewById(R.id.btn_buy);
        // Enabled only for goods_status 3 when is_seller is not 1. Status 3 with is_seller 1 gives
        // a grey, disabled button with R.string.chushouzhong. Status 4 gives a disabled button
        // with R.string.jiaoyizhong.
        boolean onSale = good.getGoods_status() == 3 && good.getIs_seller() != 1;
        buy.setEnabled(onSale);
        buy.setBackgroundResource(onSale ? R.color.color_main : R.color.color_c1c1c1);
        // The user's own good shows its state; another's good on sale can be bought.
        if (good.getGoods_status() == 3) {
            buy.setText(onSale ? R.string.lijigoumai : R.string.chushouzhong);
        } else {
            // Any status other than 3 or 4 shows R.string.yichushou on a disabled button.
            buy.setText(good.getGoods_status() == 4 ? R.string.jiaoyizhong : R.string.yichushou);
        }
    }

    /** A picture of the good, at a bounded size, at the end of the picture row. */
    private void addPicture(String url) {
        LinearLayout pictures = findViewById(R.id.ll_transaction_ivs);
        ImageView image = new ImageView(_mActivity);
        // Each picture is 120 by 160 dp turned into pixels with density, followed by an 8 dp gap.
        // For example, a density of 2 gives 240 by 320 px and a 16 px gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (120 * density), (int) (160 * density));
        params.rightMargin = (int) (8 * density);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pictures.addView(image, params);
        ImageLoader.loadImage(_mActivity, url, image, R.mipmap.ic_placeholder);
    }

    private void buy() {
        // Login is checked at tap time. The buy page opens for a result, so a purchase can reload
        // this page.
        if (good == null || !checkLogin()) return;
        startForResult(TransactionBuyFragment.newInstance(gid, goodsPic, good.getGoods_title(), good.getGamename(),
                good.getGoods_price(), gameId, good.getGame_type()), REQUEST_BUY);
    }
}
