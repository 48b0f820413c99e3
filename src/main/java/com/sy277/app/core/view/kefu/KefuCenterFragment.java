/*
 * Builds a customer-service screen that makes three requests through the view model and binds each
 * result to its own part of the layout: the contact rows, an optional VIP block, and a
 * three-column grid of staff entries. The contact buttons get their listeners only when contact
 * data binds. The phone and QQ dialogs read the stored kefuInfo record, so they do nothing until
 * that load succeeds. Tapping a staff entry stores its kid in selectedKid and opens a rating
 * dialog. A satisfied rating submits type 1 with empty text, while unsatisfied opens a text dialog
 * that submits type -1, and an OK submission reloads the grid.
 */
package com.sy277.app.core.view.kefu;

import com.sy277.app.core.ui.dialog.CustomDialog;

import a8.ClipboardUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.kefu.EvaluationVo;
import com.sy277.app.core.data.model.kefu.NewKefuInfoDataVo;
import com.sy277.app.core.data.model.kefu.KefuPersionListVo;
import com.sy277.app.core.data.model.kefu.VipKefuInfoDataVo;
import com.sy277.app.core.view.kefu.adapter.KefuPersonAdapter;
import com.sy277.app.core.vm.kefu.KefuViewModel;
import com.sy277.app.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

import device.PhoneUtils;
import screen.ScreenUtils;
import util.DensityUtil;

public class KefuCenterFragment extends BaseFragment<KefuViewModel> {
    private TextView qqNumText;
    private Button qqCopyButton;
    private LinearLayout qqGroupLayout;
    private TextView qqGroupText;
    private Button qqGroupButton;
    private LinearLayout phoneLayout;
    private TextView phoneText;
    private Button phoneCallButton;
    private TextView emailText;
    private Button emailButton;
    private TextView bindPhoneText;
    private RecyclerView personList;
    private LinearLayout vipLayout;
    private Button vipButton;
    private TextView wechatButton;
    private TextView tipsText;
    /**
     * kid of the staff entry tapped most recently. It is set in onPersonClick before
     * showGradeDialog runs, and it is read at submit time by both the satisfied path and the
     * unsatisfied path.
     */
    private String selectedKid;
    KefuPersonAdapter personAdapter;
    /**
     * Last record bound by bindKefuInfo. It stays null until a load succeeds, and while it is null
     * callKefuPhone and contactQq skip their action.
     */
    NewKefuInfoDataVo.DataVo kefuInfo;

    @Override
    public Object getStateEventKey() {
        return null;
    }

    /**
     * Sets up the transparent status bar, the white title and the white back arrow, then calls
     * initViews. initViews also starts the data loads, so the requests begin only after the views
     * they fill have been looked up.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        setStatusBar(Color.TRANSPARENT);
        initActionBackBarAndTitle(getS(R.string.rengongkefu));
        setTitleColor(ContextCompat.getColor(_mActivity, R.color.white));
        setActionBackBar(R.mipmap.ic_actionbar_back_white);
        setTitleBottomLine(View.GONE);

        initViews();
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_kefu_center;
    }

    private void initViews() {
        LinearLayout topLayout = findViewById(R.id.ll_top);
        LinearLayout kefuLayout = findViewById(R.id.ll_kefu);
        LinearLayout kefuItem1Layout = findViewById(R.id.ll_kefu_item_1);
        qqNumText = findViewById(R.id.tv_kefu_text_1);
        qqCopyButton = findViewById(R.id.btn_kefu_text_1);
        qqGroupLayout = findViewById(R.id.ll_kefu_item_2);
        qqGroupText = findViewById(R.id.tv_kefu_text_2);
        qqGroupButton = findViewById(R.id.btn_kefu_text_2);
        phoneLayout = findViewById(R.id.ll_kefu_item_3);
        phoneText = findViewById(R.id.tv_kefu_text_3);
        phoneCallButton = findViewById(R.id.btn_kefu_text_3);
        LinearLayout kefuItem4Layout = findViewById(R.id.ll_kefu_item_4);
        emailText = findViewById(R.id.tv_kefu_text_4);
        emailButton = findViewById(R.id.btn_kefu_text_4);
        LinearLayout gradeKefuLayout = findViewById(R.id.ll_grade_kefu);
        bindPhoneText = findViewById(R.id.tv_need_bind_phone);
        personList = findViewById(R.id.recyclerView);
        vipLayout = findViewById(R.id.ll_kefu_vip);
        vipButton = findViewById(R.id.btn_kefu_vip);
        tipsText = findViewById(R.id.tv_kefu_tips);
        // The tips resource is parsed as HTML, so markup inside the string renders as styling
        // rather than as literal tags.
        tipsText.setText(Html.fromHtml(_mActivity.getResources().getString(R.string.string_kefu_tips)));
        wechatButton = findViewById(R.id.btn_wechat_official_accounts);
        wechatButton.setOnClickListener(this::onWechatClick);
        // The adapter must exist before loadKefuData runs, because the staff-list callback writes
        // into personAdapter.
        initPersonList();
        loadKefuData();
    }

    /**
     * Issues the contact, VIP and staff-list requests one after another. Each callback updates
     * only its own views, so no request relies on another's result. Being public, it can be called
     * again to refresh the whole screen.
     */
    public void loadKefuData() {
        loadKefuInfo();
        loadVipKefu();
        loadKefuPersons();
    }

    /**
     * onGradeSatisfiedClick passes type 1 with an empty msg, and onSubmitQuestionClick passes -1
     * with the typed text. onBefore and onAfter bracket the request with the loading indicator. On
     * an OK response, the returned type picks the toast: 1 or -1 each have their own, and any
     * other type shows none. The grid is reloaded either way. A non-OK response shows its msg as
     * an error, and a null response does nothing.
     */
    private void submitQuestion(String kid, int type, String msg) {
        if (mViewModel != null) {
            mViewModel.sendKefuMessage(kid, type, msg, new BaseCallback<EvaluationVo>() {
                @Override
                public void onSuccess(EvaluationVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            if (data.getType() == 1) {
                                ToastT.success(_mActivity, getS(R.string.ganxieninduiwomengongzuodekending));
                            } else if (data.getType() == -1) {
                                ToastT.success(_mActivity, getS(R.string.womenjiangnulizuodegenghao));
                            }
                            loadKefuPersons();
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }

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
            });
        }
    }

    /**
     * Skipped entirely when no user is logged in, so the grid keeps its current contents, which
     * are empty on first load. On an OK response the contents are replaced, not appended: the
     * adapter is cleared, refilled only if the data is non-null, then redrawn. A null list
     * therefore leaves an empty grid.
     */
    private void loadKefuPersons() {
        if (mViewModel == null) return;
        if (!UserInfoModel.getInstance().isLogined()) return;
        mViewModel.getChatHistory(new BaseCallback<KefuPersionListVo>() {
            @Override
            public void onSuccess(KefuPersionListVo data) {
                if (data != null) {
                    if (data.isStateOK()) {
                        personAdapter.clearData();
                        if (data.getData() != null) {
                            personAdapter.addData(data.getData());
                        }
                        personAdapter.notifyDataSetChanged();
                    } else {
                        ToastT.error(_mActivity, data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * bindKefuInfo runs only for an OK response with non-null data. showSuccess runs in onAfter,
     * so the page leaves its loading state whether or not contact data arrived.
     */
    private void loadKefuInfo() {
        if (mViewModel != null) {
            mViewModel.getKefuInfo(new BaseCallback<NewKefuInfoDataVo>() {
                @Override
                public void onSuccess(NewKefuInfoDataVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {
                            bindKefuInfo(data.getData());
                        }
                    }
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    showSuccess();
                }
            });
        }
    }

    /**
     * Shows or hides the VIP block according to isShowVipKefu. When the block is hidden the button
     * listener is cleared, so a record from an earlier load cannot be acted on. A non-OK or empty
     * response leaves the block as the layout or the previous load set it.
     */
    private void loadVipKefu() {
        if (mViewModel != null) {
            mViewModel.getVipKefuInfo(new BaseCallback<VipKefuInfoDataVo>() {
                @Override
                public void onSuccess(VipKefuInfoDataVo data) {
                    if (data != null) {
                        if (data.isStateOK() && data.getData() != null) {
                            VipKefuInfoDataVo.DataBean dataBean = data.getData();
                            if (dataBean.isShowVipKefu()) {
                                vipLayout.setVisibility(View.VISIBLE);
                                vipButton.setOnClickListener(v -> copyVipQq(dataBean, v));
                            } else {
                                vipLayout.setVisibility(View.GONE);
                                vipButton.setOnClickListener(null);
                            }
                        }
                    }
                }

                // dataBean is the record captured when the listener was set; it is not re-read on
                // click. For any level other than 2, the visible button does nothing, and the
                // toast needs copyText to report success.
                private void copyVipQq(VipKefuInfoDataVo.DataBean dataBean, View v) {
                    // Only level 2 copies the VIP QQ number
                    if (dataBean.getLevel() == 2 && ClipboardUtils.copyText(_mActivity, dataBean.getVip_qq())) {
                        ToastT.info(_mActivity, getS(R.string.yifuzhivipkefuqqqingtianjiahaoyoulianxi));
                    }
                }
            });
        }
    }

    /**
     * Three-column grid: for example, seven entries fill rows of 3, 3 and 1. Nested scrolling is
     * turned off for the RecyclerView. The adapter starts on an empty list, which loadKefuPersons
     * later fills.
     */
    private void initPersonList() {
        GridLayoutManager manager = new GridLayoutManager(_mActivity, 3);
        manager.setSmoothScrollbarEnabled(true);
        personList.setLayoutManager(manager);
        personList.setNestedScrollingEnabled(false);
        List<KefuPersionListVo.DataBean> dataList = new ArrayList<>();
        personAdapter = new KefuPersonAdapter(_mActivity, dataList);
        personList.setAdapter(personAdapter);
        personAdapter.setOnItemClickListener((view, position, data) -> {
            onPersonClick(view, position, data);
        });
    }

    /**
     * Builds an intent that has only its data set and no action: the fixed scheme prefix with key
     * appended as-is to the end. If no activity accepts the intent, startActivity throws, and the
     * catch turns that into a warning toast instead of a crash.
     */
    private void openQqChat(String key) {
        Intent intent = new Intent();
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";
        intent.setData(Uri.parse(url + key));
        try {
            _mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastT.warning(_mActivity, getS(R.string.weianzhuangshoujiqqhuoanzhuangdebanbenbuzhichi));
        }
    }

    /**
     * Runs 4000 ms after a successful copy. It re-enables the button first, then shows a warning
     * if the checked package is not installed.
     */
    private void resetWechatButton() {
        wechatButton.setEnabled(true);
        if (!ClipboardUtils.isAppInstalled(_mActivity, "com.tencent.mm")) {
            ToastT.warning(_mActivity, getS(R.string.niweianzhuangweixin));
        }
    }

    /**
     * The toast, the disabling and the scheduled reset all happen only after copyText succeeds.
     * Keeping the button disabled for 4000 ms blocks repeat copies and repeat toasts during that
     * window. postDelayed on the button itself schedules resetWechatButton.
     */
    private void onWechatClick(View view) {
        if (ClipboardUtils.copyText(_mActivity, getS(R.string.youxizhushou277))) {
            ToastT.info(_mActivity, getS(R.string.kefuweixin1));
            wechatButton.setEnabled(false);
            wechatButton.postDelayed(this::resetWechatButton, 4000L);
        }
    }

    /**
     * While the bind-phone notice is visible, its own text is shown as a warning and rating is
     * blocked. Otherwise, for a DataBean item, the grid is redrawn, selectedKid is stored and the
     * rating dialog opens. selectedKid must be set before the dialog, because both submit paths
     * read it. Items of any other type are ignored.
     */
    private void onPersonClick(View view, int position, Object data) {
        if (bindPhoneText.getVisibility() == View.VISIBLE) {
            ToastT.warning(_mActivity, bindPhoneText.getText());
            return;
        }
        if (data != null && data instanceof KefuPersionListVo.DataBean) {
            personAdapter.notifyDataSetChanged();
            selectedKid = ((KefuPersionListVo.DataBean) data).getKid();
            showGradeDialog();
        }
    }

    private void onQqCopyClick(View view) {
        showQqDialog();
    }

    /**
     * Reads the key from the record captured when bindKefuInfo set this listener, not from the
     * kefuInfo field.
     */
    private void onQqGroupClick(NewKefuInfoDataVo.DataVo kefuInfoDataBean, View view) {
        String key = kefuInfoDataBean.getJy_kf().getQq_qun_key();
        openQqChat(key);
    }

    private void onPhoneCallClick(View view) {
        showPhoneDialog();
    }

    /**
     * Copies the email from the captured record. The toast appears only when copyText reports
     * success.
     */
    private void onEmailCopyClick(NewKefuInfoDataVo.DataVo kefuInfoDataBean, View view) {
        if (ClipboardUtils.copyText(_mActivity, kefuInfoDataBean.getTs_email())) {
            ToastT.info(_mActivity, getS(R.string.fuzhichenggong));
        }
    }

    /**
     * Stores the record in kefuInfo for the dialogs, then fills each contact row. The QQ group row
     * and the phone row are hidden when their text is null or empty; the email text is set without
     * any check. Listeners are attached here, after the data, so the buttons stay inert until a
     * load succeeds. Each later load replaces them with listeners that capture the new record.
     */
    private void bindKefuInfo(NewKefuInfoDataVo.DataVo kefuInfoDataBean) {
        if (kefuInfoDataBean == null) return;
        this.kefuInfo = kefuInfoDataBean;
        if (kefuInfoDataBean.getJy_kf() != null) {

            String qqNum = kefuInfoDataBean.getJy_kf().getQq_num();
            // A null number becomes an empty string, so the suffix still renders alone.
            if (qqNum == null) qqNum = "";
            String s1 = getS(R.string.qiyehaokuo);
            SpannableString spannableStr = new SpannableString(qqNum + s1);
            // The gray, smaller styling covers only the suffix. For example, a 9-digit number with
            // a 4-character suffix gives start 9 and end 13. SPAN_INCLUSIVE_EXCLUSIVE widens the
            // span to text inserted at its start, but not at its end.
            int start = qqNum.length();
            int end = start + s1.length();
            spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(_mActivity, R.color.color_818181)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan takes pixels here, so 10 is multiplied by density: at density 3 the
            // suffix is 30 px.
            spannableStr.setSpan(new AbsoluteSizeSpan((int) (10 * density)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            qqNumText.setText(spannableStr);

            if (!TextUtils.isEmpty(kefuInfoDataBean.getJy_kf().getQq_qun())) {
                qqGroupLayout.setVisibility(View.VISIBLE);
                qqGroupText.setText(kefuInfoDataBean.getJy_kf().getQq_qun());
            } else {
                qqGroupLayout.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(kefuInfoDataBean.getKefu_phone())) {
            phoneLayout.setVisibility(View.VISIBLE);
            phoneText.setText(kefuInfoDataBean.getKefu_phone());
        } else {
            phoneLayout.setVisibility(View.GONE);
        }
        emailText.setText(kefuInfoDataBean.getTs_email());

        qqCopyButton.setOnClickListener(v -> {
            onQqCopyClick(v);
        });
        qqGroupButton.setOnClickListener(v -> {
            onQqGroupClick(kefuInfoDataBean, v);
        });

        phoneCallButton.setOnClickListener(v -> {
            onPhoneCallClick(v);
        });

        emailButton.setOnClickListener(v -> {
            onEmailCopyClick(kefuInfoDataBean, v);
        });
    }

    /**
     * A bottom-anchored, full-width dialog for the complaint text, built anew on each call.
     * However it is dismissed, the listener clears the field and hides the keyboard. The confirm
     * button gets a rounded main-color background built in code, with radius 20 times density. The
     * soft input is requested for the field before the dialog is shown.
     */
    private void showAskQuestionDialog() {
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_edit_ask_question, null),
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvConfirm = dialog.findViewById(R.id.tv_btn_confirm);
        EditText editText = dialog.findViewById(R.id.et_answer_commit);
        tvTitle.setText(getS(R.string.manyidudiaochawenzhuan));
        tvConfirm.setText(getS(R.string.queren));
        editText.setHint(getS(R.string.qingmiaoshuninsuobumanyidedifangwomenjiangrenzhentingqunindeyijianbingjishigaizheng));
        dialog.setOnDismissListener(dialog1 -> {
            editText.getText().clear();
            hideSoftInput();
        });
        tvConfirm.setOnClickListener(v -> onSubmitQuestionClick(editText, dialog, v));

        GradientDrawable submitBg = new GradientDrawable();
        submitBg.setCornerRadius(20 * density);
        submitBg.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
        tvConfirm.setBackground(submitBg);

        showSoftInput(editText);
        dialog.show();
    }

    /**
     * The text is trimmed before both checks. Whitespace-only input counts as empty, and the
     * 100-character limit applies to the trimmed text: 100 characters with trailing spaces passes,
     * while 101 is rejected. Invalid input keeps the dialog open. Valid input submits as type -1
     * for selectedKid, then dismisses the dialog.
     */
    private void onSubmitQuestionClick(EditText editText, CustomDialog dialog, View view) {

        String inputReply = editText.getText().toString().trim();

        if (TextUtils.isEmpty(inputReply)) {
            ToastT.warning(_mActivity, getS(R.string.qingshuruneirong));
            return;
        }
        if (inputReply.length() > 100) {
            ToastT.warning(_mActivity, getS(R.string.ziyineio100));
            return;
        }
        submitQuestion(selectedKid, -1, inputReply);
        dialog.dismiss();
    }

    /**
     * The two buttons get rounded backgrounds built in code, in different colors. Whatever closes
     * this dialog, the dismiss listener clears the adapter's choices. Satisfied submits type 1 and
     * dismisses. Unsatisfied opens the question dialog without dismissing this one, so the choices
     * are kept until this dialog closes.
     */
    private void showGradeDialog() {
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_grade_kefu, null),
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        LinearLayout gradeButton = dialog.findViewById(R.id.ll_grade_satisfaction);
        LinearLayout notGradeButton = dialog.findViewById(R.id.ll_grade_not_satisfaction);
        GradientDrawable gradeBg = new GradientDrawable();
        gradeBg.setCornerRadius(20 * density);
        gradeBg.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
        gradeButton.setBackground(gradeBg);

        GradientDrawable notGradeBg = new GradientDrawable();
        notGradeBg.setCornerRadius(20 * density);
        notGradeBg.setColor(ContextCompat.getColor(_mActivity, R.color.color_b19aff));
        notGradeButton.setBackground(notGradeBg);
        dialog.setOnDismissListener(dialog1 -> {
            if (personAdapter != null) {
                personAdapter.clearChoices();
            }
        });
        gradeButton.setOnClickListener(v -> onGradeSatisfiedClick(dialog, v));
        notGradeButton.setOnClickListener(this::onGradeUnsatisfiedClick);
        dialog.show();
    }

    private void onGradeSatisfiedClick(CustomDialog dialog, View view) {
        submitQuestion(selectedKid, 1, "");
        dialog.dismiss();
    }

    private void onGradeUnsatisfiedClick(View view) {
        showAskQuestionDialog();
    }

    /**
     * A centered dialog 24 dp narrower than the screen: a 1080 px screen at 3 px per dp gives 1008
     * px. Cancel only closes the dialog, and submit goes to callKefuPhone.
     */
    private void showPhoneDialog() {
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_kefu_phone, null),
                ScreenUtils.getScreenWidth(_mActivity) - DensityUtil.dp2px(_mActivity, 24.0F),
                WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSubmit = dialog.findViewById(R.id.tv_submit);
        tvCancel.setOnClickListener(v -> dismissDialog(dialog, v));
        tvSubmit.setOnClickListener(v -> callKefuPhone(dialog, v));
        dialog.show();
    }

    /**
     * The isShowing check skips the dismiss call when the dialog is already closed.
     */
    private static void dismissDialog(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog first, then does nothing if contact data has not loaded. The call is tried
     * only when the device reports both telephony and the ability to call. A failed check and a
     * thrown exception end in the same warning toast.
     */
    private void callKefuPhone(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (kefuInfo != null) {
            if (PhoneUtils.hasTelephony(_mActivity) && PhoneUtils.canCall(_mActivity)) {
                try {
                    PhoneUtils.callPhone(_mActivity, kefuInfo.getKefu_phone());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastT.warning(_mActivity, getS(R.string.dangqianshebeibuzhichitonghua));
                }
            } else {
                ToastT.warning(_mActivity, getS(R.string.dangqianshebeibuzhichitonghua));
            }
        }
    }

    /**
     * Same width and centering as the phone dialog. The contact button goes to contactQq, and
     * cancel only closes the dialog.
     */
    private void showQqDialog() {
        CustomDialog dialog = new CustomDialog(_mActivity,
                LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_kefu_qq, null),
                ScreenUtils.getScreenWidth(_mActivity) - DensityUtil.dp2px(_mActivity, 24.0F),
                WindowManager.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSubmit = dialog.findViewById(R.id.tv_contact);
        tvCancel.setOnClickListener(v -> dismissDialogQuiet(dialog, v));
        tvSubmit.setOnClickListener(v -> contactQq(dialog, v));
        dialog.show();
    }

    private static void dismissDialogQuiet(CustomDialog dialog, View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog, then needs both kefuInfo and its jy_kf record; if either is missing,
     * nothing happens. An is_yinxiao value of 1 opens yinxiao_url through openUrl. Any other value
     * copies the QQ number, with a toast only if the copy succeeds.
     */
    private void contactQq(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (kefuInfo != null) {
            if (kefuInfo.getJy_kf() != null) {
                if (kefuInfo.getJy_kf().getIs_yinxiao() == 1) {
                    String url = kefuInfo.getJy_kf().getYinxiao_url();
                    openUrl(url);
                } else {
                    String qq = kefuInfo.getJy_kf().getQq_num();
                    if (ClipboardUtils.copyText(_mActivity, qq)) {
                        ToastT.info(_mActivity, getS(R.string.qingzaiqqzhongsousuobinglianxiwomeno));
                    }
                }
            }
        }
    }

    /**
     * Like openQqChat, a URL that is missing or that no app can handle ends in a warning toast
     * rather than an exception.
     */
    private void openUrl(String url) {
        // Unlike openQqChat, this sets ACTION_VIEW and calls the fragment's startActivity rather
        // than the activity's. Uri.parse sits inside the try as well, so a parse failure also ends
        // in the toast.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastT.warning(_mActivity, getS(R.string.weianzhuangshoujiqqhuoanzhuangdebanbenbuzhichi));
        }
    }
}
