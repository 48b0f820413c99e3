/*
 * Runs the invite screen. When the view is set up it binds the layout and wires two buttons: a
 * header button that opens a share dialog, and a share button that sends the stored intro and
 * link. It then fills the reward labels with zero placeholders and asks the view model for invite
 * data. The response callback stores the share link and intro in the fields the share button
 * reads, and it fills the invite count and reward labels. The same request runs again when the
 * user logs in again.
 */
package com.sy277.app.core.view.me;

import share.ShareHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.core.vm.invite.InviteViewModel;
import com.sy277.app.databinding.ShareBinding;

import f6.ShareDialogHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

public final class ShareFragment extends BaseFragment<InviteViewModel> {

    /**
     * Set in initView from the root view. The callback and the click listeners read it, so they
     * depend on initView having run first.
     */
    public ShareBinding binding;
    /**
     * Set only by a successful invite response. The share button joins the intro, a full stop
     * character and then this link.
     */
    @Nullable
    private String shareUrl;
    @Nullable
    private String shareIntro;

    @Override
    public int getLayoutResId() {
        return R.layout.share;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Nullable
    @Override
    public Void getStateEventKey() {
        return null;
    }

    /**
     * Requests invite data again so the counts and share text match the account that is now logged
     * in.
     */
    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        loadInviteData();
    }

    /**
     * Static setters that let the anonymous callback write the private fields through the outer
     * instance.
     */
    public static final void setShareUrl(ShareFragment fragment, String url) {
        fragment.shareUrl = url;
    }

    public static final void setShareIntro(ShareFragment fragment, String intro) {
        fragment.shareIntro = intro;
    }

    /**
     * Does nothing when no view model exists. A null response shows a generic error toast, and a
     * response whose state is not OK shows its own message. An OK response with null data changes
     * nothing.
     */
    private void loadInviteData() {
        if (mViewModel != null) {
            mViewModel.getInviteRecords(new BaseCallback<InviteDataVo>() {
                @Override
                public void onSuccess(@Nullable InviteDataVo dataVo) {
                    if (dataVo == null) {
                        ToastT.show("error");
                        return;
                    }
                    if (dataVo.isStateOK()) {
                        if (dataVo.getData() != null) {
                            setShareUrl(ShareFragment.this, dataVo.getData().getShare_url());
                            setShareIntro(ShareFragment.this, dataVo.getData().getShare_intro());

                            // The labels change only when invite info is present; otherwise they
                            // keep their earlier text, such as the zero placeholders.
                            InviteDataVo.InviteInfoBean invite_info = dataVo.getData().getInvite_info();
                            if (invite_info != null) {
                                binding.tvShareNum.setText(invite_info.getInvite_count());
                                // Each reward label is a fixed amount, then the string resource,
                                // then a count. The first label uses the invite count and the
                                // second uses the pay count field.
                                binding.tvReward1.setText("6" + getS(R.string.yuantongyongdaijinquanx)
                                        + invite_info.getInvite_count());
                                binding.tvReward2.setText("10" + getS(R.string.yuantongyongdaijinquanx)
                                        + invite_info.getPay_count_50());
                            }


                        }
                    } else {
                        ToastT.show(dataVo.getMsg());
                    }
                }
            });
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        // The binding has to exist before any of the view calls below.
        this.binding = ShareBinding.bind(mRootView);

        initActionBackBarAndTitle(R.string.yaoqingsonghaoli);

        TextView tvRight = binding.header.getRoot().findViewById(R.id.tvRight);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(view -> {
            ShareDialogHelper shareDialogHelper = new ShareDialogHelper();
            shareDialogHelper.show(_mActivity);
        });

        // Placeholder text ending in zero, shown until the request answers.
        binding.tvReward1.setText("6" + getS(R.string.yuantongyongdaijinquanx) + "0");
        binding.tvReward2.setText("10" + getS(R.string.yuantongyongdaijinquanx) + "0");

        binding.btnShare.setOnClickListener(view -> {
            ShareHelper shareHelper = new ShareHelper();
            String dl = shareIntro + "。" + shareUrl;
            shareHelper.share(_mActivity, dl);
        });

        // The request comes last so the binding and listeners already exist when the callback
        // writes to the views.
        loadInviteData();
    }

    @NotNull
    public final ShareBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull ShareBinding shareBinding) {
        this.binding = shareBinding;
    }
}
