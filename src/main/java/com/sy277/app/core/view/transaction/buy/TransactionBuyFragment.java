/*
 * Shows the good to be bought (picture, title, game name and price) and the payment methods to buy
 * it with, then creates an order and hands payment to Alipay, WeChat or an in-app browser page.
 * The payment settings arrive through the view model; their pay_sort list decides which rows the
 * adapter shows and in what order. Their rates turn the integer price into other currencies. A row
 * click sets the static selectedPayType (read by the adapter to highlight that row),
 * currentPayType and currency, which the confirm button submits. Payment results arrive three
 * ways: the Alipay callback, a WeChat EventBus event and an H5PayMessage. Success opens
 * TransactionSuccessFragment, and a failure or cancel cancels the order through the view model.
 */
package com.sy277.app.core.view.transaction.buy;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.h5pay.H5PayMessage;
import com.sy277.app.core.data.model.pay.TransactionPayTypeBean;
import com.sy277.app.core.data.model.transaction.PayBeanVo;
import com.sy277.app.core.data.model.transaction.TradePayDataVo;
import com.sy277.app.core.pay.BaseWxPayReceiver;
import com.sy277.app.core.view.browser.BrowserFragment;
import com.sy277.app.core.vm.transaction.TransactionViewModel;
import com.tencent.mmkv.MMKV;

import com.sy277.app.core.ui.dialog.CustomDialog;
import app.image.ImageLoader;
import app.pay.callback.AliPayCallback;
import app.pay.callback.BaseCallback;
import app.payment.PayManager;
import com.sy277.app.core.ui.eventbus.EventCenter;
import com.sy277.app.core.ui.eventbus.WxPayCallBack;
import com.sy277.app.core.pay.wechat.WeChatPayInstance;
import listdialog.ListDialog;
import report.PayReporter;
import com.sy277.app.core.tool.ToastT;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionBuyFragment extends BaseFragment<TransactionViewModel> implements View.OnClickListener {
    /**
     * Static, so it is shared with TransactionBuyPayTypeAdapter and survives across instances: a
     * new fragment starts with the pay type last chosen in any earlier one, through
     * currentPayType's initializer.
     */
    public static int selectedPayType = 2;
    private String goodsId;
    private String goodsPic;
    private String goodsTitle;
    private String gameName;
    private String goodsPrice;
    private String gameId;
    private String gameType;
    private ImageView goodsImage;
    private TextView goodsTitleView;
    private TextView gameNameView;
    private TextView priceView;
    private RecyclerView payTypeList;
    private TransactionBuyPayTypeAdapter payTypeAdapter;
    private TextView tipsView;
    private Button confirmButton;
    private String outTradeNo;
    /**
     * Set once an order has been paid or cancelled. pop() then reports RESULT_OK to the previous
     * fragment, or to the activity if there is none.
     */
    private boolean resultRequired = false;
    /**
     * The pay type the confirm button submits. The value 0 is rejected in onClick with a warning
     * toast.
     */
    private int currentPayType = selectedPayType;
    /**
     * Currency code sent with createTransaction. A row click replaces it with that row's currency,
     * and the currency picker can replace it again.
     */
    private String currency = "CNY";
    /**
     * Choices the currency picker offers for every pay type except 51, which uses
     * specialCurrencies.
     */
    private String[] defaultCurrencies = {"MYR", "SGD", "USD", "THB", "TWD", "HKD", "VND", "IDR"};
    private String[] specialCurrencies = {"IDR", "PHP", "MYR", "BUK", "SGD", "THB", "USD", "VND", "LAK", "BRL"};
    private CustomDialog tipsDialog;
    private Button gotItButton;
    private ImageView tipsImage;
    private CheckBox agreeCheckBox;

    /**
     * Sets the result flag even when there is no view model, so pop() still reports RESULT_OK in
     * that case.
     */
    private void queryOrderStatus(String outTradeNo) {
        // The unpaid order is cancelled (the good stays kept for the buyer); the flag makes pop()
        // report RESULT_OK, so the opener shows the good's new state.
        resultRequired = true;
        if (mViewModel != null) {
            mViewModel.cancelTransaction(outTradeNo);
        }
    }

    /**
     * Null until loadTradePayData receives an OK response with data. bindPayTypes reads its rates
     * and its pay_sort order.
     */
    private TradePayDataVo.DataVo tradePayData;

    /**
     * Multiplies the integer price by the rate and formats it with thousands grouping and two
     * decimals. For example, 10000 × 4.35 gives "43,500.00"; the adapter strips the comma when it
     * shows the amount.
     */
    private String formatAmount(int price, double rate) {
        return new DecimalFormat("#,##0.00").format(price * rate);
    }

    /**
     * Runs on the created-order response. A non-OK state or missing data only shows the response
     * message, leaving outTradeNo as it was. Pay type 2 goes to Alipay, 3 to the WeChat SDK, and
     * every other type to the in-app browser.
     */
    private void handleCreatedOrder(int payType, PayBeanVo vo) {
        String paymentChannel = null;
        if (!vo.isStateOK() || vo.getData() == null) {
            ToastT.show(_mActivity, vo.getMsg());
            return;
        }
        PayBeanVo.DataBean payData = vo.getData();
        // Stored for every channel: a cancelled or failed payment, whether Alipay's callback, the
        // WeChat result or the browser's H5 result, cancels this order.
        outTradeNo = payData.getOut_trade_no();
        if (payType == 2) {
            // Alipay success opens the success page; both cancel and failure cancel the order.
            PayManager.getInstance().pay2(_mActivity, payData.getPay_str(), new AliPayCallback() {
                @Override
                public void onAliPaySuccess() {
                    ToastT.success(_mActivity, getStr(R.string.zhifuchenggong));
                    onPaySucceeded();
                }

                @Override
                public void onCancel() {
                    ToastT.error(_mActivity, getStr(R.string.zhifuquxiao));
                    onPayCancelled();
                }

                @Override
                public void onFailure(String s) {
                    ToastT.error(_mActivity, getStr(R.string.zhifushibai));
                    onPayCancelled();
                }
            });
            paymentChannel = "alipay";
        } else if (payType == 3) {
            // The WeChat result does not come back through this call. It arrives later as an
            // EventCenter event handled in onEvent.
            WeChatPayInstance.getInstance().startPay(_mActivity, vo.getData());
            paymentChannel = "wechat";
        } else {
            // 其他支付方式通过内置浏览器打开支付链接完成支付
            MMKV.defaultMMKV().encode("BROWSER_URL", payData.getPay_url());
            MMKV.defaultMMKV().encode("BROWSER_STORE", true);
            start(new BrowserFragment());
        }
        // For browser-paid types paymentChannel is still null when the order number is reported.
        PayReporter.report(vo.getData().getOut_trade_no(), 0, paymentChannel);
    }

    /**
     * The row's pay type and default currency replace the current choice at once. A row flagged as
     * needing a currency opens the picker, and the list is refreshed in onCurrencySelected after a
     * pick; other rows refresh now so the adapter moves the highlight.
     */
    private void onPayTypeClick(BaseQuickAdapter adapter, View view, int position) {
        TransactionPayTypeBean payTypeBean = payTypeAdapter.getData().get(position);
        if (payTypeBean != null) {
            selectedPayType = payTypeBean.getPayType();
            currentPayType = selectedPayType;
            currency = payTypeBean.getCurrency();
            if (payTypeBean.getNeedChooseCurrency()) {
                showCurrencyPicker();
            } else {
                payTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    private void dismissTipsDialog(View view) {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * The position indexes the same array the picker was built from. Only the row matching
     * currentPayType gets the new code, and its amount string is blanked, so it then shows just
     * the code (for example " SGD") rather than the earlier MYR amount.
     */
    private void onCurrencySelected(String[] currencies, ListDialog dialog, View view, int position, String text) {
        dialog.dismiss();
        currency = currencies[position];
        for (TransactionPayTypeBean payTypeBean : payTypeAdapter.getData()) {
            if (payTypeBean.getPayType() == currentPayType) {
                payTypeBean.setCurrency(currency);
                payTypeBean.setAmountString("");
                payTypeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_transaction_buy;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Same as newInstanceWithBuyAgain with buyAgain 0.
     */
    public static TransactionBuyFragment newInstance(String goodsId, String goodsPic, String goodsTitle, String gameName, String goodsPrice, String gameId, String gameType) {
        return newInstanceWithBuyAgain(goodsId, goodsPic, goodsTitle, gameName, goodsPrice, gameId, gameType, 0);
    }

    /**
     * Puts the values into arguments under the keys initView reads back. goodsPrice must be an
     * integer string, because bindPayTypes parses it with Integer.parseInt.
     */
    public static TransactionBuyFragment newInstanceWithBuyAgain(String goodsId, String goodsPic, String goodsTitle, String gameName, String goodsPrice, String gameId, String gameType, int buyAgain) {
        Bundle bundle = new Bundle();
        bundle.putString("gid", goodsId);
        bundle.putString("good_pic", goodsPic);
        bundle.putString("good_title", goodsTitle);
        bundle.putString("gamename", gameName);
        bundle.putString("good_price", goodsPrice);
        bundle.putString("gameid", gameId);
        bundle.putString("game_type", gameType);
        bundle.putInt("buyAgain", buyAgain);

        TransactionBuyFragment fragment = new TransactionBuyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onPayCancelled() {
        checkOrderStatus();
    }

    private void onPaySucceeded() {
        navigateToSuccess();
    }

    private void checkOrderStatus() {
        queryOrderStatus(outTradeNo);
    }

    /**
     * Opens the success page with request code 1929. When it returns RESULT_OK under that code,
     * onFragmentResult pops this page too, and pop() passes RESULT_OK on because of the flag set
     * here.
     */
    private void navigateToSuccess() {
        resultRequired = true;
        setFragmentResult(RESULT_OK, null);
        startForResult(TransactionSuccessFragment.newInstance(gameId, gameType), 1929);
    }

    private void bindGoodsInfo() {
        ImageLoader.loadImage(_mActivity, goodsPic, goodsImage, R.mipmap.ic_placeholder);
        gameNameView.setText(gameName);
        goodsTitleView.setText(goodsTitle);
        priceView.setText(goodsPrice);
    }

    /**
     * Gives the game name a pill outline: a 16-unit corner radius and a 0.5-unit light grey
     * stroke, both scaled by density.
     */
    private void styleGameNameView() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(density * 16);
        drawable.setStroke((int) (density * 0.5), ContextCompat.getColor(_mActivity, R.color.color_eeeeee));
        gameNameView.setBackground(drawable);
    }

    private void setConfirmListener() {
        confirmButton.setOnClickListener(this);
    }

    /**
     * CNY rows show the integer price itself. TWD and USD rows multiply the price by CNY_TWD and
     * CNY_USD. MYR rows divide by MYR_CNY; for example, 100 with MYR_CNY 1.6 gives 100 × 0.625 =
     * "62.50". Rows are appended in pay_sort order, and unknown codes add no row.
     */
    private void bindPayTypes() {
        // A price that is not an integer string throws NumberFormatException here.
        int basePrice = Integer.parseInt(goodsPrice);

        String budgetPrice = basePrice + "";
        String tmpUSDPrice = formatAmount(basePrice, tradePayData.rate_arr.CNY_USD);
        String tmpMYRPrice = formatAmount(basePrice, 1.0 / tradePayData.rate_arr.MYR_CNY);
        String tmpTWDPrice = formatAmount(basePrice, tradePayData.rate_arr.CNY_TWD);

        if (tradePayData != null) {
            ArrayList<Integer> payTypeValues = tradePayData.pay_sort;
            for (int payTypeValue : payTypeValues) {
                switch (payTypeValue) {
                    case 2:
                        // Codes 2, 3 and 8 are priced in CNY, and none of them opens the currency
                        // picker. Codes 7 and 51 start in MYR and pass true, so a click on them
                        // opens the picker.
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_typeAliPay, R.mipmap.ic_top_up_alipay, 2, basePrice, budgetPrice, "CNY", false));
                        break;

                    case 3:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_type6, R.mipmap.ic_top_up_wechat, 3, basePrice, budgetPrice, "CNY", false));
                        break;

                    case 4:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_type1, R.mipmap.ic_store_dlg_mycard, 4, basePrice, tmpTWDPrice, "TWD", false));
                        break;

                    case 5:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_type2, R.mipmap.ic_store_dlg_paypal, 5, basePrice, tmpUSDPrice, "USD", false));
                        break;

                    case 6:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_type3, R.mipmap.ic_store_dlg_gash, 6, basePrice, tmpTWDPrice, "TWD", false));
                        break;

                    case 8:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_type_wechath5, R.mipmap.ic_top_up_wechat, 8, basePrice, budgetPrice, "CNY", false));
                        break;

                    case 7:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.recharge_type8, R.mipmap.ic_store_dlg_mol_icon, 7, basePrice, tmpMYRPrice, "MYR", true));
                        break;

                    case 51:
                        payTypeAdapter.addData(new TransactionPayTypeBean(R.string.unipin, R.mipmap.ic_store_dlg_unipin, 51, basePrice, tmpMYRPrice, "MYR", true));
                        break;

                    default:
                        break;
                }
            }
            payTypeAdapter.notifyDataSetChanged();
            // The height is sized from pay_sort's full length plus one, at 48.5dp each: three
            // codes give 4 × 48.5 = 194dp. Skipped codes still count toward it.
            payTypeList.setLayoutParams(new LinearLayout.LayoutParams(-1, SizeUtils.dp2px((payTypeValues.size() + 1) * 48.5f)));
        }
    }

    /**
     * Builds the notice dialog once and shows it on every call; it cannot be dismissed by back or
     * an outside touch. The "got it" button is enabled only while the checkbox is checked, with an
     * orange gradient when checked and grey otherwise. The first checkbox change also replaces the
     * button text.
     */
    private void initTipsDialog() {
        if (tipsDialog == null) {
            tipsDialog = new CustomDialog(_mActivity, LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_transaction_count_down_tips, null), -1, -2, 17);
            tipsDialog.setCancelable(false);
            tipsDialog.setCanceledOnTouchOutside(false);
            gotItButton = tipsDialog.findViewById(R.id.btn_got_it);
            tipsImage = tipsDialog.findViewById(R.id.iv_image);
            agreeCheckBox = tipsDialog.findViewById(R.id.cb_button);
            agreeCheckBox.setText(getStr(R.string.woyiyuedumaijiabidu));
            tipsImage.setImageResource(R.mipmap.img_transaction_tips_buy);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(density * 30.0f);
            if (agreeCheckBox.isChecked()) {
                drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                drawable.setColors(new int[]{Color.parseColor("#ff9600"), Color.parseColor("#ff5644")});
            } else {
                drawable.setColor(Color.parseColor("#C1C1C1"));
            }
            gotItButton.setBackground(drawable);
            gotItButton.setEnabled(agreeCheckBox.isChecked());
            gotItButton.setOnClickListener(v -> {
                dismissTipsDialog(v);
            });
            agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                GradientDrawable drawable1 = new GradientDrawable();
                drawable1.setCornerRadius(density * 30.0f);
                if (isChecked) {
                    drawable1.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    drawable1.setColors(new int[]{Color.parseColor("#ff9600"), Color.parseColor("#ff5644")});
                } else {
                    drawable1.setColor(Color.parseColor("#C1C1C1"));
                }
                gotItButton.setBackground(drawable1);
                gotItButton.setText(getStr(R.string.woyizhixiao));
                gotItButton.setEnabled(isChecked);
            });
        }
        tipsDialog.show();
    }

    /**
     * Pay type 51 gets the ten-code list and every other type the eight-code list. Tapping an item
     * sends its position to onCurrencySelected.
     */
    private void showCurrencyPicker() {
        String[] currencies;
        if (currentPayType == 51) {
            currencies = specialCurrencies;
        } else {
            currencies = defaultCurrencies;
        }
        ListDialog.ListDialogBuilder builder = new ListDialog.ListDialogBuilder(_mActivity);
        builder.setTitle(R.string.qingxuanzehuobizhonglei)
                .setOnItemClickListener((dialog, view, position, text) -> {
                    onCurrencySelected(currencies, dialog, view, position, text);
                });
        for (String currency1 : currencies) {
            builder.addItem(currency1);
        }
        builder.build().show();
    }

    /**
     * onClick disabled the confirm button before this call. It is enabled again when the response
     * arrives, or at once if there is no view model.
     */
    private void submitPayment(int payType) {
        if (mViewModel != null) {
            mViewModel.createTransaction(goodsId, payType, currency, new BaseCallback<PayBeanVo>() {
                @Override
                public void onSuccess(PayBeanVo payBeanVo) {
                    confirmButton.setEnabled(true);
                    handleCreatedOrder(payType, payBeanVo);
                }
            });
        } else {
            confirmButton.setEnabled(true);
        }
    }

    private void initViews() {
        goodsImage = findViewById(R.id.iv_transaction_image);
        goodsTitleView = findViewById(R.id.tv_transaction_title);
        gameNameView = findViewById(R.id.tv_transaction_game_name);
        priceView = findViewById(R.id.tv_transaction_price);
        payTypeList = findViewById(R.id.rlv);
        tipsView = findViewById(R.id.tv_tips);
        confirmButton = findViewById(R.id.btn_confirm_pay);
        styleGameNameView();
        payTypeList.setLayoutManager(new LinearLayoutManager(_mActivity));
        payTypeAdapter = new TransactionBuyPayTypeAdapter(R.layout.item_transaction_pay_type, new ArrayList<>());
        payTypeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            onPayTypeClick(baseQuickAdapter, view, position);
        });
        payTypeList.setAdapter(payTypeAdapter);
        setConfirmListener();
        tipsView.setText(Html.fromHtml(_mActivity.getResources().getString(R.string.string_transaction_pay_tips)));
        initTipsDialog();
    }

    /**
     * Only an OK response carrying non-null data fills tradePayData and adds the rows. Otherwise
     * the list stays empty.
     */
    public void loadTradePayData() {
        if (mViewModel != null) {
            mViewModel.loadTransactionList(new BaseCallback<TradePayDataVo>() {
                @Override
                public void onSuccess(TradePayDataVo payDataVo) {
                    if (payDataVo != null && payDataVo.isStateOK()) {
                        TradePayDataVo.DataVo data = payDataVo.data;
                        if (data != null) {
                            tradePayData = data;
                            bindPayTypes();
                        }
                    }
                }
            });
        }
    }

    /**
     * Arguments are read first, and initViews must run before bindGoodsInfo and loadTradePayData,
     * because both use the views and the adapter it creates.
     */
    @Override
    public void initView(Bundle state) {
        if (getArguments() != null) {
            goodsId = getArguments().getString("gid");
            goodsPic = getArguments().getString("good_pic");
            goodsTitle = getArguments().getString("good_title");
            gameName = getArguments().getString("gamename");
            goodsPrice = getArguments().getString("good_price");
            gameId = getArguments().getString("gameid");
            gameType = getArguments().getString("game_type");
            int buyAgain = getArguments().getInt("buyAgain");
        }
        super.initView(state);
        initActionBackBarAndTitle(getStr(R.string.goumaishangpin));
        showSuccess();
        initViews();
        bindGoodsInfo();
        loadTradePayData();
    }

    /**
     * Guarded by the button id, since this fragment is the click listener for the confirm button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_pay) {
            if (currentPayType == 0) {
                ToastT.warning(_mActivity, getStr(R.string.qingxuanzezhengquedezhifufangshi));
                return;
            }
            confirmButton.setEnabled(false);
            submitPayment(currentPayType);
        }
    }

    /**
     * Handles only the WeChat pay result event. SUCCESS, FAIL and CANCEL are matched ignoring
     * case, and any other result string does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventCenter eventCenter) {
        super.onEvent(eventCenter);
        if (eventCenter.getEventCode() == BaseWxPayReceiver.payResultEvent) {
            WxPayCallBack payResult = (WxPayCallBack) eventCenter.getData();
            if ("SUCCESS".equalsIgnoreCase(payResult.getResult())) {
                ToastT.success(_mActivity, getStr(R.string.zhifuchenggong));
                navigateToSuccess();
            } else if ("FAIL".equalsIgnoreCase(payResult.getResult())) {
                ToastT.error(_mActivity, getStr(R.string.zhifushibai));
                checkOrderStatus();
            } else if ("CANCEL".equalsIgnoreCase(payResult.getResult())) {
                ToastT.error(_mActivity, getStr(R.string.zhifuquxiao));
                checkOrderStatus();
            }
        }
    }

    /**
     * Request code 1929 is the success page opened in navigateToSuccess.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 1929 && resultCode == RESULT_OK) {
            pop();
        }
    }

    /**
     * A null message, or any message not marked as paid, cancels the order.
     */
    @Subscribe
    public void onH5PayResult(H5PayMessage message) {
        if (message != null && message.isPaySuccess()) {
            navigateToSuccess();
        } else {
            checkOrderStatus();
        }
    }

    /**
     * Reports RESULT_OK only after a payment or cancellation. It goes to the activity when there
     * is no previous fragment, otherwise to that fragment.
     */
    @Override
    public void pop() {
        if (resultRequired) {
            if (getPreFragment() == null) {
                _mActivity.setResult(RESULT_OK);
            } else {
                setFragmentResult(RESULT_OK, null);
            }
        }
        super.pop();
    }
}
