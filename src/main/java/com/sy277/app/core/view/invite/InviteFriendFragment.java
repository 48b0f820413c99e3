/*
 * Shows the invite page and keeps the text and link to share once the invite records arrive.
 * initView binds the layout, wires the rule and share buttons and starts the first load, and
 * onUserReLogin loads again for the new user. loadInviteData asks the view model for the invite
 * records. On a successful answer with data it stores shareUrl and shareIntro, which the share
 * button joins with a full-width stop; a failed answer shows the server's message instead.
 */
package com.sy277.app.core.view.invite;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.share.InviteDataVo;
import com.sy277.app.core.tool.ToastT;
import com.sy277.app.core.vm.invite.InviteViewModel;
import com.sy277.app.databinding.FragmentInviteFriendNewBinding;
import com.sy277.app1.core.view.invite.InviteDlgHelper;

import app.pay.callback.BaseCallback;
import share.ShareHelper;

/**
 * 邀请好友: the invite page. The rule button shows the invite rules; the share button shares the
 * invite text and link that the invite records bring.
 */
public class InviteFriendFragment extends BaseFragment<InviteViewModel> {

    private FragmentInviteFriendNewBinding binding;
    /**
     * Null until a load succeeds with data; the share button uses it to tell whether the share
     * data has come.
     */
    private String shareUrl;
    private String shareIntro;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invite_friend_new;
    }

    @Override
    protected int getContentResId() {
        return R.id.ll_content_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The page content is shown at once, and the share data loads behind it.
        showSuccess();
        binding = FragmentInviteFriendNewBinding.bind(mRootView);
        initActionBackBarAndTitle(R.string.yaoqinghaoyou);

        binding.tvRule.setOnClickListener(v -> new InviteDlgHelper().showRule(_mActivity));
        binding.tvShare.setOnClickListener(v -> {
            if (shareUrl == null) {
                // The link has not arrived yet: ask again.
                loadInviteData();
                return;
            }
            // Example: an intro "X" and a url "U" are shared as "X。U".
            new ShareHelper().share(_mActivity, shareIntro + "。" + shareUrl);
        });
        loadInviteData();
    }

    @Override
    protected void onUserReLogin() {
        super.onUserReLogin();
        loadInviteData();
    }

    private void loadInviteData() {
        // Without a view model nothing is requested, and the share fields keep their earlier
        // values.
        if (mViewModel == null) return;
        mViewModel.getInviteRecords(new BaseCallback<InviteDataVo>() {
            @Override
            public void onSuccess(@Nullable InviteDataVo dataVo) {
                if (dataVo == null) return;
                if (dataVo.isStateOK()) {
                    // A successful answer without data leaves the earlier share values in place.
                    if (dataVo.getData() != null) {
                        shareUrl = dataVo.getData().getShare_url();
                        shareIntro = dataVo.getData().getShare_intro();
                    }
                } else {
                    ToastT.show(dataVo.getMsg());
                }
            }
        });
    }
}
