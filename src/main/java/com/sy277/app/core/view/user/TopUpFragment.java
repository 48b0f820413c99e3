/*
 * Platform-coin top-up screen: the user picks a preset amount from a grid or types a custom one,
 * chooses Alipay or WeChat, and on the button press the amount is checked, sent to the view model
 * for payment data, then handed to the matching payment path. The `amount` field is shared state:
 * grid clicks set it, focusing or emptying the input clears it, and onClick prefers typed text
 * over it. Alipay results come back through an inline callback and WeChat results through an
 * EventBus event in onEvent. Success in either path calls resetInput.
 */
package com.sy277.app.core.view.user;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.adapter.CoinChooseAdapter;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.user.PayInfoVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.pay.BaseWxPayReceiver;
import com.sy277.app.core.vm.user.TopUpViewModel;
import com.sy277.app.model.UserInfoModel;

import app.pay.callback.AliPayCallback;
import app.pay.callback.BaseCallback;
import app.payment.PayManager;

import com.sy277.app.core.ui.eventbus.EventCenter;
import com.sy277.app.core.ui.eventbus.WxPayCallBack;

import com.sy277.app.core.pay.wechat.WeChatPayInstance;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.sy277.app.config.WxControlConfig;
import report.PayReporter;

import com.sy277.app.core.tool.ToastT;

/**
 * 平台币充值
 */
public class TopUpFragment extends BaseFragment<TopUpViewModel> implements View.OnClickListener{
    /**
     * 账号
     */
    private TextView accountText;

    /**
     * 平台币余额
     */
    private TextView ptbCountText;

    /**
     * 快捷充值金额列表
     */
    private RecyclerView coinRecyclerView;

    /**
     * 自定义代币充值数量
     */
    private LinearLayout amountLayout;

    /**
     * 自定义代币充值数量
     */
    private EditText amountInput;

    /**
     * 选择支付类型
     */
    private RadioGroup rechargeGroup;

    /**
     * 微信支付
     */
    private RadioButton wechatRadio;

    /**
     * 充值代币
     */
    private Button rechargeButton;

    /**
     * 分割线
     */
    private View spaceView;

    /**
     * Coin choose adapter
     */
    private CoinChooseAdapter coinAdapter;

    /**
     * 选择的虚拟币或者自定义多少虚拟币的金额
     */
    private String amount;

    /**
     * 支付方式：3 支付宝，5 微信
     */
    private int payType;

    /**
     * Maps the checked radio id to payType: 3 for Alipay, 5 for WeChat. Any other id leaves
     * payType unchanged.
     */
    private void onRechargeTabChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tab_alipay_recharge) {
            payType = 3;
        } else if (checkedId == R.id.tab_wechat_recharge) {
            payType = 5;
        }
    }

    /**
     * The amount is the text before the first "@" in the grid entry, so "100@x" gives "100". The
     * input is emptied first so that onClick, where typed text wins, uses this grid value.
     */
    private void onCoinSelected(String[] coinAmounts, View clickView,
                                      int position, Object extraData) {
        // Clearing can fire the TextWatcher, which blanks `amount`, so the assignment below must
        // come after this line.
        amountInput.getText().clear();
        amountInput.clearFocus();
        amount = coinAmounts[position].split("@")[0];
    }

    /**
     * Gaining focus drops the grid selection and its amount, so only the typed value remains as a
     * source. Losing focus keeps the typed text and only restyles the border.
     */
    private void onAmountFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (coinAdapter != null) {
                amount = "";
                coinAdapter.clearSelection();
            }
        }
        updateAmountStyle(hasFocus);
    }

    /**
     * Runs after a successful or cancelled payment but not after a failure, so failed attempts
     * keep the input for a retry.
     */
    private void resetInput() {
        if (amountInput != null) {
            amountInput.getText().clear();
            amountInput.clearFocus();
        }
        refreshViewModel();
    }

    private void refreshViewModel() {
        if (mViewModel != null) {
            mViewModel.requestTopUp();
        }
    }

    /**
     * Builds a white rounded background with a one-dp border, color_main when focused and
     * color_eeeeee otherwise. For example, density 3 gives a 15px radius and a 3px stroke.
     */
    private void updateAmountStyle(boolean isFocused) {
        if (amountLayout != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(5 * density);
            drawable.setColor(ContextCompat.getColor(_mActivity, R.color.white));
            if (isFocused) {
                drawable.setStroke((int) (density), ContextCompat.getColor(_mActivity, R.color.color_main));
            } else {
                drawable.setStroke((int) (density), ContextCompat.getColor(_mActivity, R.color.color_eeeeee));
            }
            amountLayout.setBackground(drawable);
        }
    }

    /**
     * bindViews must run first because the later steps use the view fields. The listener is
     * attached before check(), so the initial check fires it and sets payType to 3.
     */
    private void setupPage() {
        bindViews();
        setupCoinList();
        rechargeGroup.setOnCheckedChangeListener((group, checkedId) -> onRechargeTabChecked(group, checkedId));
        // The WeChat option and its divider are shown only when WxControlConfig enables WeChat.
        if (WxControlConfig.isWxControl()) {
            wechatRadio.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
        } else {
            wechatRadio.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
        }
        rechargeGroup.check(R.id.tab_alipay_recharge);
    }

    /**
     * Alipay picks a PayManager entry point from the version, v1 or v2, compared
     * case-insensitively. Any other version starts no payment but is still reported.
     */
    private void startPay(PayInfoVo.DataBean payData, float amount) {
        String payChannel = null;
        if (payType == 3) {
            payChannel = "alipay";
            AliPayCallback payCallback = new AliPayCallback() {
                @Override
                public void onAliPaySuccess() {
                    ToastT.success(_mActivity, getS(R.string.zhifuchenggong));
                    resetInput();
                }

                @Override
                public void onCancel() {
                    ToastT.error(_mActivity, getS(R.string.zhifuquxiao));
                    resetInput();
                }

                @Override
                public void onFailure(String msg) {
                    ToastT.error(_mActivity, getS(R.string.zhifushibai));
                }
            };
            if ("v1".equalsIgnoreCase(payData.getVersion())) {
                PayManager.getInstance().pay2(_mActivity, payData.getPay_str(), payCallback);
            } else if ("v2".equalsIgnoreCase(payData.getVersion())) {
                PayManager.getInstance().payV22(_mActivity, payData.getPay_str(), payCallback);
            }
        } else if (payType == 5) {
            payChannel = "wechat";
            // The WeChat result arrives later as an event handled in onEvent.
            WeChatPayInstance.getInstance().startPay(_mActivity, payData);
        }
        // The report runs for every channel, with payChannel null if payType is neither 3 nor 5.
        // The amount is cut to an int, so 99.9 is reported as 99. Reporting exceptions are caught
        // so they cannot break the payment flow.
        try {
            PayReporter.report(payData.getOut_trade_no(), (int) amount, payChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onBefore shows the loading state and onAfter clears it. The amount is sent as
     * String.valueOf(float), so 100 becomes "100.0".
     */
    private void requestPayInfo(String payType, final float amount) {
        if (mViewModel != null) {
            mViewModel.submitTopUp(payType, String.valueOf(amount), new BaseCallback<PayInfoVo>() {
                @Override
                public void onSuccess(PayInfoVo data) {
                    if (null != data) {
                        // Payment starts only when the state is OK and data is present. A non-OK
                        // state shows the server message, and a null response does nothing.
                        if (data.isStateOK()) {
                            if (null != data.getData()) {
                                startPay(data.getData(), amount);
                            }
                        } else {
                            ToastT.normal(_mActivity, data.getMsg());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }
            });
        }
    }

    private void setupCoinList() {
        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 3);
        coinRecyclerView.setLayoutManager(layoutManager);
        String[] coinData = getActivity().getResources().getStringArray(R.array.coin_list);
        coinAdapter = new CoinChooseAdapter(getActivity(), Arrays.asList(coinData));
        coinRecyclerView.setAdapter(coinAdapter);
        coinAdapter.setOnItemClickListener((clickView, position, extraData) ->
                onCoinSelected(coinData, clickView, position, extraData));
        // The preselection does not go through the click listener, so `amount` is set by hand
        // here. Position 3 and "100" must stay consistent with the coin_list array.
        coinAdapter.selectPosition(3);
        amount = "100";
    }

    private void bindViews() {
        accountText = findViewById(R.id.tv_account);
        ptbCountText = findViewById(R.id.tv_ptb_count);
        coinRecyclerView = findViewById(R.id.recyclerView_coin);
        amountLayout = findViewById(R.id.ll_et_amount);
        amountInput = findViewById(R.id.et_ptb_count);
        rechargeGroup = findViewById(R.id.rg_recharge);
        wechatRadio = findViewById(R.id.tab_wechat_recharge);
        RadioButton alipayRadio = findViewById(R.id.tab_alipay_recharge);
        rechargeButton = findViewById(R.id.btn_recharge);
        spaceView = findViewById(R.id.view_space);
        // Needs accountText and ptbCountText, which are bound just above.
        refreshUserInfo();
        amountInput.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
        updateAmountStyle(false);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only clears `amount` when the input becomes blank. Typed digits are not
                // copied into `amount` here; onClick reads the input directly.
                if (TextUtils.isEmpty(amountInput.getText().toString().trim())) {
                    amount = "";
                }
            }
        });
        rechargeButton.setOnClickListener(this);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getContentResId() {
        // Returns a view id inside the layout, not a layout resource.
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_top_up;
    }

    /**
     * 用户信息
     */
    public void refreshUserInfo() {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        // With no stored user, for example when not logged in, the account and balance views keep
        // their current text.
        if (userInfo == null) {
            return;
        }
        accountText.setText(userInfo.getUsername());
        ptbCountText.setText(String.valueOf(userInfo.getPingtaibi()));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Page setup comes before the first view model request, so the views it needs are already
        // bound.
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.daibichongzhi));
        setupPage();
        refreshViewModel();
    }

    @Override
    public void onClick(View v) {
        // Typed text overrides a grid choice: with grid 100 and typed "50", the request uses 50.
        // Both empty gives the "enter amount" warning.
        if (v.getId() == R.id.btn_recharge) {
            String coinAmount = amountInput.getText().toString().trim();
            if (TextUtils.isEmpty(amount) && TextUtils.isEmpty(coinAmount)) {
                ToastT.warning(_mActivity, getS(R.string.qingshuruchongzhidaibishuliang));
                return;
            } else if (!TextUtils.isEmpty(coinAmount)) {
                amount = coinAmount;
            }

            try {
                // "abc" throws NumberFormatException, which is caught below with no message. Zero
                // or negative values get one warning, and values under 10 (for example 5) get the
                // minimum-10 warning.
                float finalAmount = Float.parseFloat(amount);
                if (finalAmount <= 0f) {
                    ToastT.warning(_mActivity, getS(R.string.qingshuruzhengquededaibishuliang));
                    return;
                }
                if (finalAmount < 10f) {
                    ToastT.warning(_mActivity, getS(R.string.daibishuliang10geqichong));
                    return;
                }
                // The request is sent only if checkUserHasRealName returns true.
                if (checkUserHasRealName()) {
                    requestPayInfo(String.valueOf(payType), finalAmount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        super.onEvent(eventCenter);
        // Only the WeChat pay-result event is handled. Result codes are compared
        // case-insensitively, and unknown codes are ignored.
        if (eventCenter.getEventType() == BaseWxPayReceiver.payResultEvent) {
            WxPayCallBack payResult = (WxPayCallBack) eventCenter.getData();
            if ("SUCCESS".equalsIgnoreCase(payResult.getResultCode())) {
                ToastT.success(_mActivity, getS(R.string.zhifuchenggong));
                // Only success resets the input; failure and cancel leave it for another try.
                resetInput();//重置输入
            } else if ("FAIL".equalsIgnoreCase(payResult.getResultCode())) {
                ToastT.error(_mActivity, getS(R.string.zhifushibai));
            } else if ("CANCEL".equalsIgnoreCase(payResult.getResultCode())) {
                ToastT.error(_mActivity, getS(R.string.zhifuquxiao));
            }
        }
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        // After a re-login, the account name and balance are reloaded from the stored user info.
        refreshUserInfo();
    }

}
