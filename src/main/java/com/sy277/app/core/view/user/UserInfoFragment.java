/*
 * Shows and edits the signed-in user's profile. bindUser reads the user from the UserInfoModel
 * singleton. It runs once in initView and again on every UserInfoVo.DataBean event, delivered on
 * the main thread. Nickname changes go through a dialog, and avatar changes go through the system
 * picker, then onActivityResult, then a copy into the cache, then the upload. Both results end in
 * onChangeAnswer, which asks UserViewModel for fresh user data on success.
 */
package com.sy277.app.core.view.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.data.model.user.UserInfoVo;
import com.sy277.app.core.vm.user.UserViewModel;
import com.sy277.app.glide.GlideUtils;
import com.sy277.app.model.UserInfoModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.pay.callback.BaseCallback;

import com.sy277.app.core.tool.ToastT;

/**
 * The user's profile: avatar, nickname, account, bound phone and real-name check. The avatar (a
 * picture chosen on the device) and the nickname are changed here; the real-name row opens the
 * real-name check. The newbie tasks send the user here.
 */
public class UserInfoFragment extends BaseFragment<UserViewModel> implements View.OnClickListener {

    /**
     * Request code that marks the image picker's result in onActivityResult. Results with any
     * other code are only passed to super.
     */
    private static final int REQUEST_PICK_ICON = 0x101;

    private ImageView iconImage;
    private TextView nicknameText;
    private TextView accountText;
    private TextView mobileText;
    private TextView realNameText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initActionBackBarAndTitle(getS(R.string.gerenziliao));
        // The data comes from the local session rather than a network load, so the content state
        // is shown at once.
        showSuccess();
        iconImage = findViewById(R.id.iv_user_icon);
        nicknameText = findViewById(R.id.tv_user_nickname);
        accountText = findViewById(R.id.tv_user_account);
        mobileText = findViewById(R.id.tv_user_mobile);
        realNameText = findViewById(R.id.tv_real_name);
        findViewById(R.id.ll_user_icon).setOnClickListener(this);
        findViewById(R.id.ll_user_nickname).setOnClickListener(this);
        findViewById(R.id.ll_real_name).setOnClickListener(this);
        bindUser();
    }

    /** Shows the session's user; without one the screen stays empty. */
    private void bindUser() {
        UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
        if (user == null) return;
        GlideUtils.loadCircleImage(_mActivity, user.getUser_icon(), iconImage, R.mipmap.ic_user_login);
        nicknameText.setText(user.getUser_nickname());
        accountText.setText(user.getUsername());
        // A null or empty mobile number shows the unbound text. Otherwise the label is followed by
        // the number.
        mobileText.setText(TextUtils.isEmpty(user.getMobile())
                ? getS(R.string.bangdingshoujimaoweibangding)
                : getS(R.string.bangdingshoujimao) + user.getMobile());
        // The real name is shown only when a certificate is held. Otherwise the row is set to
        // empty text, so a stale name from an earlier bind is cleared.
        realNameText.setText(UserInfoModel.getInstance().hasRealNameCertificate() ? user.getReal_name() : "");
    }

    /** The session's user was fetched again (after a change made here, or elsewhere). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(UserInfoVo.DataBean user) {
        // Skipped while the fragment has no view, since bindUser writes into its views.
        if (getView() != null) {
            bindUser();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_user_icon) {
            // The picker offers any provider of images. Its answer returns to onActivityResult
            // under REQUEST_PICK_ICON.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_ICON);
        } else if (id == R.id.ll_user_nickname) {
            showNicknameDialog();
        } else if (id == R.id.ll_real_name) {
            UserInfoVo.DataBean user = UserInfoModel.getInstance().getUserInfo();
            // Without a session user, the real-name row opens nothing.
            if (user == null) return;
            // A passed check opens read-only, otherwise the form.
            if (UserInfoModel.getInstance().hasRealNameCertificate()) {
                start(CertificationFragment.newInstance(user.getReal_name(), user.getIdcard()));
            } else {
                start(CertificationFragment.newInstance(-1));
            }
        }
    }

    private void showNicknameDialog() {
        EditText editText = new EditText(_mActivity);
        editText.setSingleLine();
        // The dialog starts with the nickname currently shown.
        editText.setText(nicknameText.getText());
        new AlertDialog.Builder(_mActivity)
                .setTitle(R.string.nicheng)
                .setView(editText)
                .setNegativeButton(R.string.quxiao, null)
                .setPositiveButton(R.string.queding, (dialog, which) -> {
                    String nickname = editText.getText().toString().trim();
                    // The input is trimmed first, and blank results are dropped without a request;
                    // for example, "  " becomes "" and is ignored.
                    if (!TextUtils.isEmpty(nickname)) {
                        modifyNickname(nickname);
                    }
                })
                .show();
    }

    private void modifyNickname(String nickname) {
        if (mViewModel == null) return;
        mViewModel.modifyNickName(nickname, new BaseCallback<BaseVo>() {
            @Override
            public void onSuccess(BaseVo data) {
                onChangeAnswer(data);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All of these must hold: the matching request code, RESULT_OK, an intent and a picture
        // URI. A cancelled pick fails the check and is ignored.
        if (requestCode == REQUEST_PICK_ICON && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // A null file means the copy failed, and nothing is uploaded.
            File file = copyPicture(data.getData());
            if (file != null && mViewModel != null) {
                mViewModel.uploadUserIcon(file, new BaseCallback<BaseVo>() {
                    @Override
                    public void onSuccess(BaseVo vo) {
                        onChangeAnswer(vo);
                    }
                });
            }
        }
    }

    /** Copies the chosen picture into the cache, since the upload sends a file. */
    private File copyPicture(Uri uri) {
        // The cache file name is fixed, so each pick overwrites the previous copy.
        File file = new File(_mActivity.getCacheDir(), "user_icon_upload");
        try (InputStream in = _mActivity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null; in that case null is returned and the caller skips
            // the upload.
            if (in == null) return null;
            // The picture is copied in 8 KB chunks until read returns -1. Only the n bytes
            // actually read are written, so the last partial chunk is not padded.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** An accepted change fetches the user again, which redraws the screen. */
    private void onChangeAnswer(BaseVo data) {
        if (data == null) return;
        if (data.isStateOK()) {
            // After the success toast, the user is fetched again; the resulting event rebinds this
            // screen.
            ToastT.showSuccess(getS(R.string.xiugaichenggong));
            mViewModel.refreshUserData();
        } else {
            // A rejected change shows the server message, and nothing is fetched again.
            ToastT.showError(data.getMsg());
        }
    }
}
