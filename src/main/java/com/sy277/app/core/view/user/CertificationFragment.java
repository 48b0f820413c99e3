/*
 * Shows a real-name certification form with a name field and an ID card number field, and submits
 * the trimmed values through the view model. Each factory stores its values in the arguments
 * bundle. initView copies them into fields before initViews builds the form, which is locked for
 * display when both values are present. When a submission succeeds, a reward dialog may appear,
 * and the fragment then reports RESULT_OK and pops itself.
 */
package com.sy277.app.core.view.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.user.UserCertVo;
import com.sy277.app.core.vm.user.CertificationViewModel;

import dialog.RewardDialog;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public class CertificationFragment extends BaseFragment<CertificationViewModel> implements View.OnClickListener {
    private TextView tvTips;
    private TextView tvTips2;
    private EditText editRealName;
    private EditText editIdCardNumber;
    private Button btnCommit;

    /**
     * Values from the arguments. A non-empty value fills its field and disables it, and the two
     * together decide whether the form is read-only.
     */
    private String realName;
    private String idCardNumber;
    private String tips;

    /**
     * 绑定布局
     *
     * @return id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_certification;
    }

    /**
     * 获取主要内容区域的id
     *
     * @return 主要内容区域的id
     */
    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    /**
     * Must run after initView has read the arguments, because it reads realName, idCardNumber and
     * tips.
     */
    private void initViews() {
        tvTips = findViewById(R.id.tv_tips);
        editRealName = findViewById(R.id.edit_real_name);
        editIdCardNumber = findViewById(R.id.edit_id_card_number);
        btnCommit = findViewById(R.id.btn_commit);
        tvTips2 = findViewById(R.id.tv_tips_2);

        tvTips.setText(tips);
        btnCommit.setOnClickListener(this);

        if (!TextUtils.isEmpty(realName)) {
            editRealName.setText(realName);
            // Puts the cursor after the prefilled text; the field is then disabled so the stored
            // value cannot be edited.
            editRealName.setSelection(realName.length());
            editRealName.setEnabled(false);
        }
        if (!TextUtils.isEmpty(idCardNumber)) {
            editIdCardNumber.setText(idCardNumber);
            editIdCardNumber.setSelection(idCardNumber.length());
            editIdCardNumber.setEnabled(false);
        }
        // Only when both values are present are the tips and the submit button hidden. With one
        // value, that field stays locked while the other can still be filled and submitted.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCardNumber)) {
            tvTips.setVisibility(View.GONE);
            tvTips2.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
        }
    }

    /**
     * Neither name nor ID number is set, so both fields stay editable; the given text replaces the
     * default tip.
     */
    public static CertificationFragment newInstanceWithTips(String tips) {
        CertificationFragment fragment = new CertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An editable form opened from a page; the page id is kept in the arguments.
     */
    public static CertificationFragment newInstance(int pageId) {
        CertificationFragment fragment = new CertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passing two non-empty values yields a read-only view with no submit button.
     */
    public static CertificationFragment newInstance(String realName, String idCardNumber) {
        CertificationFragment fragment = new CertificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", realName);
        bundle.putString("id_card_number", idCardNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Nothing happens when mViewModel is null. The loading indicator is shown in onBefore and
     * cleared in onAfter around the request.
     */
    private void submitCertification(String realName, String idCardNumber) {
        if (mViewModel != null) {
            mViewModel.submitCertification(realName, idCardNumber, new BaseCallback<UserCertVo>() {
                @Override
                public void onBefore() {
                    super.onBefore();
                    loading(getS(R.string.zhengzaishimingrenzheng));
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    loadingComplete();
                }

                @Override
                public void onSuccess(UserCertVo data) {
                    // A null response shows no message and leaves the fragment open.
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastT.success(_mActivity,getS(R.string.shimingrenzhengchenggong));
                            // When open_pop is 1, setting the result and popping waits for the
                            // callback given to RewardDialog. Any other value finishes at once.
                            if (data.getData().getOpen_pop() == 1) {
                                new RewardDialog(_mActivity, data.getData().getAmount(), di -> {
                                    setFragmentResult(RESULT_OK, null);
                                    pop();
                                }).show();
                            } else {
                                setFragmentResult(RESULT_OK, null);
                                pop();
                            }
                        } else {
                            // The server message is shown and the form stays open for another try.
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_commit) {
            // Trimming makes a whitespace-only entry count as empty. The name is checked first, so
            // only the first missing field's hint is shown as the prompt.
            String realName = editRealName.getText().toString().trim();
            if (TextUtils.isEmpty(realName)) {
                ToastT.normal(_mActivity, editRealName.getHint());
                return;
            }
            String idCardNumber = editIdCardNumber.getText().toString().trim();
            if (TextUtils.isEmpty(idCardNumber)) {
                ToastT.normal(_mActivity, editIdCardNumber.getHint());
                return;
            }
            submitCertification(realName, idCardNumber);
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            realName = getArguments().getString("name");
            idCardNumber = getArguments().getString("id_card_number");
            // The default tip is used when the bundle has no "tips" entry, as with the other two
            // factories.
            tips = getArguments().getString("tips", _mActivity.getResources().getString(R.string.string_certification_tip));
        }
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.shimingrenzheng));
        showSuccess();
        initViews();
    }
}
