/*
 * A feedback form with four radio-button types: it checks the input, sends it through the view
 * model and shows a count taken from the feedback list request. feedbackType is the shared state
 * between the steps. onTypeChanged sets it, the submit click reads it, and resetForm empties it.
 * initView calls initViews before loadFeedbackCount, because the count callback writes into
 * feedbackTip, which initViews looks up. A successful submit clears the form, reloads the count
 * and hides the soft keyboard.
 */
package com.sy277.app.core.view.kefu;

import com.sy277.app.core.ui.dialog.CustomDialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.kefu.FeedBackTypeListVo;
import com.sy277.app.core.vm.kefu.FeedBackViewModel;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * 描述：意见反馈
 */
public class FeedBackFragment extends BaseFragment<FeedBackViewModel> implements View.OnClickListener {

    private TextView submitView;
    private EditText contentInput;
    private TextView feedbackTip;
    private LinearLayout qqLayout;
    private EditText qqInput;
    private RadioGroup feedbackGroup;
    private TextView howToSuggest;
    /**
     * Holds "1" to "4" for the checked type, or "" after resetForm. It starts as "1" because
     * initViews checks the first button once the listener is set.
     */
    private String feedbackType;

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.yijianfankui));
        initViews();
        loadFeedbackCount();
    }

    private void initViews() {
        submitView = findViewById(R.id.tv_submit);
        LinearLayout contentLayout = findViewById(R.id.ll_content_layout);
        feedbackGroup = findViewById(R.id.rg_feedback);
        RadioButton feedbackItem1 = findViewById(R.id.rb_feedback_1);
        RadioButton feedbackItem2 = findViewById(R.id.rb_feedback_2);
        RadioButton feedbackItem3 = findViewById(R.id.rb_feedback_3);
        RadioButton feedbackItem4 = findViewById(R.id.rb_feedback_4);
        contentInput = findViewById(R.id.et_user_feedback);
        howToSuggest = findViewById(R.id.tv_how_to_suggest);
        qqLayout = findViewById(R.id.ll_input_qq);
        qqInput = findViewById(R.id.tv_input_qq);
        feedbackTip = findViewById(R.id.tv_feedback);

        howToSuggest.setOnClickListener(this);

        // The submit button gets a main-color background with rounded corners, built in code. The
        // radius of 19 is multiplied by density to get pixels.
        GradientDrawable submitDrawable = new GradientDrawable();
        submitDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
        submitDrawable.setCornerRadius(19f * density);
        submitView.setBackgroundDrawable(submitDrawable);
        submitView.setVisibility(View.VISIBLE);
        submitView.setOnClickListener(this);

        // The listener must be registered before the check call below. That way the first check
        // runs onTypeChanged, which styles all four buttons and sets the type to "1". With the
        // order swapped, the buttons would stay unstyled and the type null.
        feedbackGroup.setOnCheckedChangeListener((radioGroup, id) -> onTypeChanged(radioGroup, id));

        feedbackGroup.check(R.id.rb_feedback_1);
    }

    private void resetForm(){
        contentInput.getText().clear();
        contentInput.setHint(getS(R.string.qingxuanzewentileixing));
        qqInput.getText().clear();
        // clearCheck makes the group call the listener with id -1. Every button gets the unchecked
        // style, both optional rows are hidden, and no case matches, so the hint set just above
        // stays.
        feedbackGroup.clearCheck();
        howToSuggest.setVisibility(View.GONE);
        qqLayout.setVisibility(View.GONE);
        feedbackType = "";
    }

    /**
     * Every child of rg_feedback is cast to RadioButton, so the group may hold only radio buttons.
     * The switch shows the how-to-suggest link only for type 1 and the QQ row only for type 2, and
     * gives each type its own hint.
     */
    private void onTypeChanged(RadioGroup radioGroup, int id) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            if (radioButton.getId() == id) {
                //选中
                styleChecked(radioButton);

            } else {
                styleUnchecked(radioButton);
            }
        }
        // Both optional rows are hidden before the switch so changing the type removes the row the
        // previous type showed.
        qqLayout.setVisibility(View.GONE);
        howToSuggest.setVisibility(View.GONE);
        switch (id) {
            case R.id.rb_feedback_1:
                howToSuggest.setVisibility(View.VISIBLE);
                feedbackType = "1";
                contentInput.setHint(getS(R.string.huanyingninduiwomentichugezhongjianyi));
                break;
            case R.id.rb_feedback_2:
                qqLayout.setVisibility(View.VISIBLE);
                feedbackType = "2";
                contentInput.setHint(getS(R.string.bunengyukuaideshiyongappgongnengkuaigaosuwomen));
                break;
            case R.id.rb_feedback_3:
                feedbackType = "3";
                contentInput.setHint(getS(R.string.lianxirengongkefuhuichuligengkuaio));
                break;
            case R.id.rb_feedback_4:
                feedbackType = "4";
                contentInput.setHint(getS(R.string.qitajianyifankuiqingxiangximiaoshuo));
                break;
        }
    }

    //设置选中样式
    private void styleChecked(RadioButton radioButton) {
        if (radioButton == null) {
            return;
        }
        GradientDrawable checkDrawable = new GradientDrawable();
        // Each call builds a fresh drawable, so the checked and unchecked styles never share a
        // background object. Both use a radius of 16 scaled by density.
        checkDrawable.setCornerRadius(16 * density);
        checkDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.color_main));
        radioButton.setBackground(checkDrawable);
        radioButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
    }

    //设置未选中样式
    private void styleUnchecked(RadioButton radioButton) {
        if (radioButton == null) {
            return;
        }
        GradientDrawable uncheckDrawable = new GradientDrawable();
        uncheckDrawable.setCornerRadius(16 * density);
        uncheckDrawable.setColor(ContextCompat.getColor(_mActivity, R.color.colorLightC));
        radioButton.setBackground(uncheckDrawable);
        radioButton.setTextColor(ContextCompat.getColor(_mActivity, R.color.colorDark6));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Checks run in order: type chosen, then content length, then QQ. The first one
                // that fails shows a warning and stops the submit.
                if (TextUtils.isEmpty(feedbackType)) {
                    ToastT.warning(_mActivity, getS(R.string.qingxuanzefankuileixingo));
                    return;
                }

                String content = contentInput.getText().toString().trim();
                // Length is counted after trimming, so 14 letters plus surrounding spaces still
                // fail, and exactly 15 pass.
                if (content.length() < 15) {
                    ToastT.warning(_mActivity, getS(R.string.qindounengfoushuodezaixiangxiyidianne));
                    return;
                }

                String qq = qqInput.getText().toString().trim();
                // The QQ number is required only for type 2, but the field's text is read and
                // passed for every type.
                if ("2".equals(feedbackType) && TextUtils.isEmpty(qq)) {
                    ToastT.warning(_mActivity, getS(R.string.qingshurunindeqqhao));
                    return;
                }

                submitFeedback(content, qq, feedbackType);
                break;

            case R.id.tv_how_to_suggest:
                showOpinionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so a second tap on confirm while it is
     * closing has no effect.
     */
    private static void dismissDialog(CustomDialog dialog,View view){
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void showOpinionDialog() {
        // The layout is inflated with no parent and handed to CustomDialog, together with full
        // width, wrapped height and centered gravity.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.layout_dialog_app_opinion, null);

        CustomDialog dialog = new CustomDialog(_mActivity, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        View confirmButton = dialog.findViewById(R.id.tv_btn_confirm);
        confirmButton.setOnClickListener(v -> {
            dismissDialog(dialog,v);
        });
        dialog.show();
    }

    /**
     * The view model takes the arguments in a different order: type, content, then contact info.
     * When mViewModel or the response is null, nothing happens. A response that is not OK shows
     * the server's message and keeps the form as it is.
     */
    public void submitFeedback(String content, String contactInfo, String type) {
        if (mViewModel != null) {
            mViewModel.submitFeedback(type, content, contactInfo, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo data) {
                    if (data != null) {
                        if (data.isStateOK()) {
                            ToastT.success(_mActivity, getS(R.string.tijiaochenggongganxienindebaoguijianyi));
                            resetForm();
                            loadFeedbackCount();
                            hideSoftInput();
                        } else {
                            ToastT.error(_mActivity, data.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * A response whose data is null still shows the tip with a count of 0. A null response leaves
     * the tip unchanged.
     */
    public void loadFeedbackCount(){
        if(mViewModel!=null){
            mViewModel.getFeedbackList(new BaseCallback<FeedBackTypeListVo>() {
                @Override
                public void onSuccess(FeedBackTypeListVo data) {
                    if(data!=null){
                        int count=0;
                        if(data.getData()!=null){
                            count=data.getData().getCount();
                        }
                        showCountText(count);
                    }
                }
            });
        }
    }

    /**
     * The count is padded with one space on each side, and both spans run from index 2 over the
     * padded length. For count 37, countStr is " 37 ", 4 characters long, so indices 2 to 6 are
     * enlarged 1.3 times and colored. The spans cover the number only when string_app_opinion puts
     * its placeholder after two characters.
     */
    private void showCountText(int count){
        String countStr=" "+ count +" ";
        SpannableString spannableString = new SpannableString(_mActivity.getResources().getString(R.string.string_app_opinion,countStr));
        spannableString.setSpan(new RelativeSizeSpan(1.3f),2,countStr.length()+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5361FE")),2,countStr.length()+2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        feedbackTip.setVisibility(View.VISIBLE);
        feedbackTip.setText(spannableString);
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
