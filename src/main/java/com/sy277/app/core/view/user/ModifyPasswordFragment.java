/*
 * Lets the logged-in user change the login password. It sends a verification code to the cached
 * mobile number, then submits that number, the code and the new password. The send-code label
 * doubles as a 60-second countdown, driven by a Handler that reposts countdownRunnable each
 * second. initView calls initViews, which binds the views before initPasswordFields touches them.
 * A successful change logs the user out, opens LoginActivity and finishes the host activity.
 */
package com.sy277.app.core.view.user;

import a8.ClipboardUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.data.model.user.VerificationCodeVo;
import com.sy277.app.core.view.login.LoginActivity;
import com.sy277.app.core.vm.user.ModifyPasswordViewModel;
import com.sy277.app.model.UserInfoModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public class ModifyPasswordFragment extends BaseFragment<ModifyPasswordViewModel> {

    private EditText etVerificationCode;
    private EditText etNewPassword;
    private TextView tvSendCode;
    private Button btnConfirm;
    private ImageButton cbPasswordVisible;
    /**
     * Whether the new password is currently shown in plain text; flipped after each toggle.
     */
    private boolean passwordVisible = false;
    /**
     * Seconds left before the label can be tapped again. resetCountdown sets it to 60 and each
     * tick lowers it by one.
     */
    private int countdownSeconds = 60;
    private String verificationCode;
    private TextView tvOldBindPhone;
    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment.
     */
    Handler handler = new Handler();

    /**
     * Example: after resetCountdown sets 60, the tick 1 s later shows 59. Each later tick shows
     * one less, until the tick at about 60 s reaches 0 and stops the chain.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            // The counter stays at 0 after finishing. resetCountdown sets it back to 60 and
            // restarts the countdown on a new successful request.
            if (countdownSeconds == 0) {
                tvSendCode.setEnabled(true);
                tvSendCode.setText(getS(R.string.huoquyanzhengma));
            } else {
                tvSendCode.setText(getS(R.string.shengyu) + "(" + countdownSeconds + ")" + getS(R.string.miao));
                // Re-posts this same Runnable, so the countdown is a chain of one-second delays
                // rather than a timer.
                startCountdown();
            }
        }
    };

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_password;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    private void initViews() {
        tvOldBindPhone = findViewById(R.id.tv_old_bind_phone);
        etVerificationCode = findViewById(R.id.etVerification);
        tvSendCode = findViewById(R.id.tv_send_code);
        etNewPassword = findViewById(R.id.et_new_pay_password);
        btnConfirm = findViewById(R.id.btn_confirm);
        cbPasswordVisible = findViewById(R.id.cb_password_visible);

        findViewById(R.id.iBtnBack).setOnClickListener(this::onBackClick);
        cbPasswordVisible.setOnClickListener(this::togglePasswordVisible);
        initPasswordFields();
        btnConfirm.setOnClickListener(this::onConfirmClick);
        tvSendCode.setOnClickListener(this::onSendCodeClick);
    }

    private void startCountdown() {
        // Schedules one tick a second from now.
        handler.postDelayed(countdownRunnable, 1000);
    }

    private void requestVerificationCode(String mobile) {
        if (mViewModel != null) {
            mViewModel.getCode(mobile, 2, new BaseCallback<VerificationCodeVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(VerificationCodeVo data) {
                    loadingComplete();
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastT.success(_mActivity, _mActivity.getResources().getString(R.string.string_verification_code_sent));
                            // The countdown starts only after a successful send, so a failed
                            // request leaves the label enabled for a retry.
                            resetCountdown();
                            verificationCode = data.getData();
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }

    }

    private void onBackClick(View v) {
        pop();
    }

    /**
     * Visible mode sets TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone, and hidden mode restores text
     * class plus password variation. The selection is then moved to the end of the text.
     */
    private void togglePasswordVisible(View v) {
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(_mActivity);
        if (!passwordVisible) {
            etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            cbPasswordVisible.setImageResource(R.mipmap.ic_account_show);
        } else {
            etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            cbPasswordVisible.setImageResource(R.mipmap.ic_account_hide);
        }
        etNewPassword.setSelection(etNewPassword.getText().length());
        passwordVisible = !passwordVisible;
    }

    private void onConfirmClick(View v) {
        String newPassword = etNewPassword.getText().toString().trim();
        // The Chinese-character check runs before the empty check. Both check the trimmed text.
        if (ClipboardUtils.containsChinese(newPassword)) {
            ToastT.normal(_mActivity, getS(R.string.mimabuzhichizhongwen));
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastT.normal(_mActivity, etNewPassword.getHint());
            return;
        }

        String code = etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastT.normal(_mActivity, etVerificationCode.getHint());
            return;
        }

        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();

        // With no cached user, an empty mobile string is sent and the server's reply decides the
        // outcome.
        String mobile = userInfo != null ? userInfo.getMobile() : "";
        changePassword(mobile, code, newPassword);
    }


    private void onSendCodeClick(View v) {
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        // Tapping without cached user info does nothing and starts no countdown.
        if (userInfo != null) {
            requestVerificationCode(userInfo.getMobile());
        }
    }

    private void changePassword(String mobile, String code, String newPassword) {
        if (mViewModel != null) {
            mViewModel.modifyPassword(mobile,code,newPassword, new BaseCallback() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastT.success(_mActivity, getS(R.string.xiugaimimachenggongqingchongxindenglu));
                            // The session is cleared before LoginActivity starts. Finishing the
                            // host activity removes this screen from the back stack.
                            UserInfoModel.getInstance().logout();
                            startActivity(new Intent(_mActivity, LoginActivity.class));
                            _mActivity.finish();
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    public static ModifyPasswordFragment newInstance() {
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetCountdown() {
        // Removing any pending tick first keeps only one chain running. Otherwise a second tap
        // during a countdown would lower the counter twice per second.
        handler.removeCallbacks(countdownRunnable);
        tvSendCode.setEnabled(false);
        countdownSeconds = 60;
        startCountdown();
    }

    public void initPasswordFields() {
        initActionBackBarAndTitle(getS(R.string.xiugaidenglumima));
        etNewPassword.setHint(getS(R.string.qingtianxie620weixinmima));
        // Limits the new password to 20 characters. setFilters replaces any filters set earlier on
        // the field.
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        etNewPassword.setFilters(filters);
        etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        UserInfoVo.DataBean userInfo = UserInfoModel.getInstance().getUserInfo();
        if (userInfo != null) {
            String mobile = userInfo.getMobile();
            // Shows the cached mobile number in masked form. Nothing is shown when no user is
            // cached.
            tvOldBindPhone.setText(ClipboardUtils.maskPhone(mobile));
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base setup and showSuccess run before initViews binds the views and listeners.
        super.initView(savedInstanceState);
        showSuccess();
        initViews();
    }
}
