/*
 * Serves the main screen in three ways: it passes banner, page, popup, coupon, returning-user and
 * account-switch requests to MainRepository when one is set; it styles tab RadioButtons whose text
 * color and top icon change when checked; and it shows a dialog offering to switch to another
 * account. Icons come either from drawable resources or from image files in the app cache
 * directory, which buildCachePath locates and loadScaledBitmap decodes and resizes before
 * setImageStateDrawables puts them into a StateListDrawable. The dialog's two buttons lead to
 * cancelSwitchDialog or confirmSwitchAccount, and the latter ends in switchAccount and the
 * repository.
 */
package com.sy277.app.core.vm.main;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.core.data.model.sdk.SdkAction;
import com.sy277.app.model.UserInfoModel;

import com.sy277.app.core.data.repository.main.MainRepository;

import java.io.File;

import app.pay.callback.ResultCallback;
import app.pay.callback.MessageCallback;

import util.DensityUtil;

import storage.AppStorage;

import com.sy277.app.core.ui.dialog.CustomDialog;

public class MainViewModel extends AbsViewModel<MainRepository> {
    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestBannerList(ResultCallback resultCallback) {
        if (mRepository != null)
            mRepository.requestBannerList(resultCallback);
    }

    public void requestPageData(String routerApi, int pageType,
                                ResultCallback resultCallback) {
        if (mRepository != null)
            mRepository.requestPageData(routerApi, pageType, resultCallback);
    }

    /**
     * Despite its name, this calls the repository's showDialog with the callback.
     */
    public void requestAppPop(ResultCallback resultCallback) {
        if (mRepository != null)
            mRepository.showDialog(resultCallback);
    }

    public void requestNewUserCoupon(ResultCallback resultCallback) {
        if (mRepository != null)
            mRepository.getNewUserCoupon(resultCallback);
    }

    public void requestOldUserBack(ResultCallback resultCallback) {
        if (mRepository != null)
            mRepository.getOldUserBackReward(resultCallback);
    }

    /**
     * No callback is passed, so the outcome of claiming the reward is not reported back through
     * this view model.
     */
    public void receiveOldUserReward(String recordId) {
        if (mRepository != null)
            mRepository.getOldUserReward(recordId);
    }

    //加载切图 根据切图比例进行布局---- start ----
    public String buildCachePath(Context context, String fileName) {
        // The directory is created when missing so the returned path can be written to; the path
        // is returned whether or not the file itself exists.
        File cacheDir = AppStorage.getCacheDir(context);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, fileName).getPath();
    }

    public void setButtonTextColors(RadioButton btn, int normalTextColor,
                                    int selectTextColor) {
        try {
            // The list takes the first row whose states all hold, so the empty row must stay last
            // as the catch-all. A button that is enabled and checked, selected or pressed shows
            // selectTextColor; a checked but disabled button matches none of the first three rows
            // and shows normalTextColor.
            ColorStateList csl = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked,
                                    android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_selected,
                                    android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_pressed,
                                    android.R.attr.state_enabled},
                            new int[]{} // 默认颜色（普通状态）
                    },
                    new int[]{selectTextColor, // 选中颜色（状态1）
                            selectTextColor, // selected 状态颜色
                            selectTextColor, // 按下颜色
                            normalTextColor // 普通颜色（状态2）
                    });
            btn.setTextColor(csl);
        } catch (Exception e) {
            // On any exception the trace is printed and the button keeps the text color it had.
            e.printStackTrace();
        }
    }

    // ========== 核心方法：代码设置按钮的点击前后图片 ==========

    /**
     * 代码动态给RadioButton设置：未点击图 + 点击后图
     *
     * @param context  Activity/Fragment的Context（用于加载图片、像素转换）
     * @param rb       要设置的RadioButton
     * @param unselect 未点击状态的图片名称（带文件后缀）
     * @param selected 点击后状态的图片名称（带文件后缀）
     */
    public void setImageStateDrawables(Context context, RadioButton rb, String unselect, String selected) {
        // 1. 创建状态选择器（StateListDrawable）
        StateListDrawable stateListDrawable = new StateListDrawable();
        // 2. 加载图片资源（从应用缓存目录获取）
        Bitmap decodeFileNormal = loadScaledBitmap(context, buildCachePath(context, unselect));     // 未点击图（普通状态）
        // Both images are read by name from files in the cache directory, so they must have been
        // saved there beforehand; a file that cannot be decoded makes loadScaledBitmap throw
        // before any state is set.
        BitmapDrawable normalDrawable = new BitmapDrawable(decodeFileNormal);// 普通状态 drawable
        Bitmap decodeFileSelect = loadScaledBitmap(context, buildCachePath(context, selected));     // 点击后图（选中状态）
        BitmapDrawable selectedDrawable = new BitmapDrawable(decodeFileSelect);// 选中状态 drawable

        // 3. checked 状态最先添加（系统按顺序匹配）
        // 选中状态（checked=true），优先匹配
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        // 非选中状态（checked=false），次优匹配
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, normalDrawable);
        // 添加 selected 状态
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        // A StateListDrawable shows the first entry whose states match, so the checked entries
        // added first take precedence over the selected ones.
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, normalDrawable);

        // 4. 设置状态选择器作为顶部图标
        rb.setCompoundDrawablePadding(0);
        // With intrinsic bounds the icon is drawn at the scaled bitmap's pixel size, above the
        // text with no gap since the padding was set to 0.
        rb.setCompoundDrawablesWithIntrinsicBounds(
                null,
                stateListDrawable,
                null,
                null
        );
    }

    /**
     * Does the same as setImageStateDrawables, but from drawable resource ids instead of cached
     * files, with a 3 dp gap between icon and text; the int cast truncates, so density 1.5 gives
     * 4.5 and then 4 px.
     */
    public void setResourceStateDrawables(Context context, RadioButton rb, int unselect, int selected) {
        // 1. 创建状态选择器（StateListDrawable）
        StateListDrawable stateListDrawable = new StateListDrawable();

        // 2. checked 状态最先添加（系统按顺序匹配）
        // 选中状态（checked=true），优先匹配
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, context.getResources().getDrawable(selected));
        // 非选中状态（checked=false），次优匹配
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, context.getResources().getDrawable(unselect));
        // 添加 selected 状态
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, context.getResources().getDrawable(selected));
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, context.getResources().getDrawable(unselect));

        // 3. 设置状态选择器作为顶部图标
        rb.setCompoundDrawablePadding((int) (3 * DensityUtil.getDensity(context)));
        rb.setCompoundDrawablesWithIntrinsicBounds(
                null,
                stateListDrawable,
                null,
                null
        );
    }

    /**
     * Decodes the file at path unselect and resizes it to half its pixel size times the screen
     * density: a 200 x 100 file at density 3 becomes 300 x 150, and at density 2 it keeps its
     * size. BitmapFactory.decodeFile returns null for a missing or unreadable file, and getWidth
     * then throws a NullPointerException.
     */
    public Bitmap loadScaledBitmap(Context context, String unselect) {
        // 读取图片
        Bitmap originalBitmap = BitmapFactory.decodeFile(unselect);
        // 目标尺寸（dp转px）
        float density = DensityUtil.getDensity(context);
        // 原始宽高
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Density is applied once, as in loadScaledBitmapPlain. Integer halving happens
        // first: a 301 px wide image at density 2 gives 150 * 2 = 300 px.
        int targetWidth = (int) ((originalWidth / 2) * density);
        int targetHeight = (int) ((originalHeight / 2) * density);

        //创建缩放矩阵
        Matrix matrix = new Matrix();
        // The scale is the target size over the original size, e.g. 300 / 301 ≈ 1.0; an original
        // width or height of 0 would divide by zero.
        matrix.postScale((float) targetWidth / originalWidth, (float) targetHeight / originalHeight);

        // 缩放图片
        return Bitmap.createBitmap(
                originalBitmap,
                0, 0,       // 源图起点X、Y
                originalWidth, originalHeight,
                matrix,
                true);      // 高质量缩放
    }

    //加载切图 根据切图比例进行布局---- end ----
    public  Bitmap loadScaledBitmapPlain(Context context, String unselect) {
        // 读取图片
        Bitmap originalBitmap =
                BitmapFactory.decodeFile(unselect);
        // 目标尺寸（dp转px）
        float density = DensityUtil.getDensity(context);
        // 原始宽高
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        // Computes exactly as loadScaledBitmap does, so both give the same size for one file and
        // density; halving before applying the density drops an odd pixel, so 101 px at density
        // 1.5 gives 50 * 1.5 = 75 px.
        int targetWidth = (int) ((originalWidth / 2) * density);
        int targetHeight = (int) ((originalHeight / 2) * density);

        //创建缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale((float) targetWidth / originalWidth,
                (float) targetHeight / originalHeight);

        // 缩放图片
        return Bitmap.createBitmap(
                originalBitmap,
                0, 0, // 源图起点X、Y
                originalWidth, originalHeight,
                matrix,
                true); // 高质量缩放
    }

    public void requestSwitchUserList(ResultCallback resultCallback) {
        if (mRepository != null)
            mRepository.requestSwitchUserList(resultCallback);
    }

    // ====================== 常量与布局配置 ======================
    private static final int DIALOG_GRAVITY = Gravity.CENTER;

    /**
     * Reads the target uid, token and username once, up front, so the click handlers use these
     * values even if switchUserModel changes later; switchUserModel must not be null.
     */
    public void showSwitchUserDialog(Context rootView,
                                     SdkAction switchUserModel,
                                     SuccessCallback successCallback) {
        final int uid = switchUserModel.getUid();
        final String token = switchUserModel.getToken();
        final String username = switchUserModel.getUsername();

        // The layout is inflated without a parent and handed to CustomDialog, and the three
        // TextViews are then looked up through the dialog, so their ids must exist in
        // layout_dialog_switch_user.
        View inflate = LayoutInflater.from(rootView).inflate(R.layout.layout_dialog_switch_user, null);
        CustomDialog centerDialog = new CustomDialog(rootView, inflate, -1
                , -2, DIALOG_GRAVITY);

        // 3. 获取控件引用
        TextView tvSwitchUser = centerDialog.findViewById(R.id.tv_switch_user);
        TextView tvCancel = centerDialog.findViewById(R.id.tv_cancel);
        TextView tvSwitch = centerDialog.findViewById(R.id.tv_switch);

        // 4. 配置弹窗属性
        centerDialog.setCanceledOnTouchOutside(false);
        // With both off, neither back nor an outside touch closes the dialog; it ends only through
        // the tv_cancel or tv_switch view, and both paths lead to successCallback.
        centerDialog.setCancelable(false);

        // 5. 设置按钮圆角背景
        float scale = DensityUtil.getDensity(rootView);
        // Radius and stroke are 1 dp; the stroke width is cast to int, so at density 2.75 the
        // stroke is 2 px while the radius stays 2.75 px.
        GradientDrawable cancelBg = new GradientDrawable();
        cancelBg.setCornerRadius(1 * scale);
        cancelBg.setColor(ContextCompat.getColor(rootView, R.color.color_f9f9f9));
        cancelBg.setStroke((int) (1 * scale),
                ContextCompat.getColor(rootView, R.color.color_e8e8e8));
        tvCancel.setBackground(cancelBg);

        GradientDrawable switchBg = new GradientDrawable();
        switchBg.setCornerRadius(1 * scale);
        switchBg.setColor(ContextCompat.getColor(rootView, R.color.color_main));
        tvSwitch.setBackground(switchBg);

        // 6. 配置点击事件
        tvCancel.setOnClickListener(v -> cancelSwitchDialog(centerDialog,
                successCallback, v));
        tvSwitch.setOnClickListener(v -> confirmSwitchAccount(centerDialog,
                uid, token, username, successCallback, v));

        // 7. 动态设置提示文本
        String userName = UserInfoModel.getInstance().getUserInfo().getUsername();
        String switchUserName = switchUserModel.getUsername();
        // The format string receives the logged-in username first and the target username second,
        // and Html.fromHtml then renders any markup the string contains.
        String tipText = rootView.getResources().getString(
                R.string.string_switch_user,
                userName,
                switchUserName);
        tvSwitchUser.setText(Html.fromHtml(tipText));

        centerDialog.show();
    }

    // ====================== 私有辅助方法 ======================
    private static void cancelSwitchDialog(CustomDialog centerDialog,
                                           SuccessCallback callback, View v) {
        // The same onSuccess is called as after a switch, so the caller cannot tell a cancel from
        // a completed switch through this callback.
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private void confirmSwitchAccount(CustomDialog centerDialog, int uid,
                                      String token, String username,
                                      final SuccessCallback callback, View v) {
        if (centerDialog != null && centerDialog.isShowing()) {
            centerDialog.dismiss();
        }
        // The dialog closes before the request, so if no repository is set nothing else happens
        // and successCallback is never called.
        switchAccount(uid, token, username, msg -> notifySuccess(callback, msg));
    }

    /**
     * The message from the repository is dropped; only the no-argument onSuccess is called.
     */
    private static void notifySuccess(SuccessCallback callback, String msg) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Public entry for the switch, also reachable without the dialog; the repository decides when,
     * and whether, callback receives a message.
     */
    public void switchAccount(int uid, String token, String username,
                              final MessageCallback callback) {
        if (mRepository != null)
            mRepository.switchAccount(uid, token, username, callback);
    }

    /**
     * A no-argument notice sent when the dialog is cancelled or when the switch request reports a
     * message.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

}
