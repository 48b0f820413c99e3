/*
 * Shows a consent dialog that cannot be cancelled. It names the app and offers tappable
 * user-agreement and privacy-policy links inside the agreement sentence. show fills the texts,
 * builds the links with buildPrivacySpan and wires the three controls. Decline dismisses the
 * dialog and exits the process. Agree only works once the checkbox is ticked; it then stores a
 * flag in MMKV and runs the caller's callback. Both link handlers share lastClickTime as a
 * one-second debounce. The checkbox lambda and the agree lambda share one BooleanRef.
 */
package app.privacy;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;

import com.bd91wan.lysy.R;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AdaptScreenUtils;
import com.sy277.app.App;
import com.sy277.app.core.view.browser.BrowserActivity;
import com.sy277.app.databinding.DlgPrivacyBinding;
import com.tencent.mmkv.MMKV;

import com.sy277.app.core.ui.dialog.CustomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

import org.jetbrains.annotations.NotNull;

import com.sy277.app.core.tool.ToastT;

public final class PrivacyDialog {

    // time of the last link click, repeated clicks within one second are ignored
    private long lastClickTime;

    /**
     * Makes two passes over text, one for each bracketed title, and attaches a clickable span to
     * every occurrence. The finished SpannableString is returned from inside the second loop.
     */
    private final SpannableString buildPrivacySpan(final Activity activity, String text) {
        SpannableString spannableString = new SpannableString(text);
        int index = 0;
        while (true) {
            // The search is case-sensitive and starts at index; a result of -1 means there are no
            // more matches.
            index = StringsKt.indexOf(text, "《隐私政策》", index, false);
            if (index <= -1) {
                break;
            }
            // 6 is the length of the bracketed title
            int end = index + 6;
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The four colours are passed to QMUITouchableSpan as given.
            spannableString.setSpan(new QMUITouchableSpan(Color.parseColor("#288dff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#288dff")) {
                @Override
                public void onSpanClick(@NotNull View view) {
                    // The link opens only if more than 1000 ms have passed since the last click on
                    // either link. The time is recorded even for rejected clicks. Example: a click
                    // at 600 ms after an accepted one is rejected and resets the mark, so a
                    // further click at 1500 ms is compared with 1600 and is rejected too. The
                    // first click always opens, because the field starts at 0.
                    if (System.currentTimeMillis() > PrivacyDialog.this.lastClickTime + 1000) {
                        BrowserActivity.startPolicy(activity);
                    } else {
                        ToastT.show(App.getResourceString(R.string.qingwuchongfudianji));
                    }
                    PrivacyDialog.this.lastClickTime = System.currentTimeMillis();
                }
            }, index, end, 17);
            // Searching again from the end of the match prevents the same occurrence from being
            // found forever.
            index = end;
        }
        // Reset so the second title is searched from the start of the text.
        index = 0;
        while (true) {
            index = StringsKt.indexOf(text, "《用户协议》", index, false);
            if (index <= -1) {
                return spannableString;
            }
            int end = index + 6;
            spannableString.setSpan(new QMUITouchableSpan(Color.parseColor("#288dff"), Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), Color.parseColor("#288dff")) {
                @Override
                public void onSpanClick(@NotNull View view) {
                    if (System.currentTimeMillis() > PrivacyDialog.this.lastClickTime + 1000) {
                        BrowserActivity.startAgreement(activity);
                    } else {
                        ToastT.show(App.getResourceString(R.string.qingwuchongfudianji));
                    }
                    PrivacyDialog.this.lastClickTime = System.currentTimeMillis();
                }
            }, index, end, 17);
            index = end;
        }
    }

    /**
     * Exits the process with status 1 right after dismissing, so declining closes the app.
     */
    private static final void dismissAndExit(CustomDialog centerDialog, View view) {
        centerDialog.dismiss();
        System.exit(1);
    }

    /**
     * Flips the shared flag. privacy01 is shown when ticked and privacy02 when unticked.
     */
    private static final void toggleCheck(Ref.BooleanRef isChecked, DlgPrivacyBinding binding, View view) {
        if (!isChecked.element) {
            isChecked.element = true;
            binding.cb.setImageResource(R.mipmap.privacy01);
        } else {
            isChecked.element = false;
            binding.cb.setImageResource(R.mipmap.privacy02);
        }
    }

    /**
     * When ticked, the dialog closes and the MMKV flag is written before agreeCallback runs. When
     * unticked, only a toast is shown and the dialog stays open.
     */
    private static final void onAgreeClick(Ref.BooleanRef isChecked, CustomDialog centerDialog, Function0<Unit> agreeCallback, View view) {
        if (isChecked.element) {
            centerDialog.dismiss();
            MMKV.defaultMMKV().encode("DIALOG_USER_PRIVACY_POLICY", true);
            agreeCallback.invoke();
            return;
        }
        ToastUtils.showShort("请勾选<<用户协议>>与<<隐私政策>>条款");
    }

    public final void show(@NotNull Activity activity, @NotNull Function0<Unit> agreeCallback) {
        DlgPrivacyBinding binding = DlgPrivacyBinding.inflate(LayoutInflater.from(activity));
        // The width is 310 pt converted to pixels; -2 and 17 equal Android's WRAP_CONTENT and
        // Gravity.CENTER.
        CustomDialog centerDialog = new CustomDialog(activity, binding.getRoot(), AdaptScreenUtils.pt2Px(310.0f), -2, 17);
        // Back press and outside touches are both disabled, so only the two buttons can close the
        // dialog.
        centerDialog.setCancelable(false);
        centerDialog.setCanceledOnTouchOutside(false);

        // Starts false, so agree is refused until the checkbox has been tapped once.
        Ref.BooleanRef isChecked = new Ref.BooleanRef();
        String appName = com.blankj.utilcode.util.AppUtils.getAppName();
        // Fallback used when no app name can be read.
        if (appName == null) {
            appName = "示例应用";
        }
        binding.tv1.setText("感谢您信任并使用" + appName + "产品。");
        binding.tv2.setText("您享受" + appName + "的优质服务，需要开启手机以下权限，否则可能会导致" + appName + "功能缺失，APP无法正常使用。");
        binding.tv3.setText("使用" + appName + "APP下载游戏，上传头像,上传图库图片,存储内容，app与游戏账号互通等必须使用此权");
        // Each bracketed title appears exactly once here, so buildPrivacySpan attaches one link
        // for each.
        String agreementText = "我已认真仔细阅读并已同意" + appName + "《用户协议》和《隐私政策》内的所有内容条款。";
        binding.tv.setMovementMethodDefault();
        binding.tv.setNeedForceEventToParent(true);
        // The spans are built before setText so the view receives the clickable text.
        SpannableString spannable = buildPrivacySpan(activity, agreementText);
        binding.tv.setText(spannable);
        binding.btnNo.setOnClickListener(view -> dismissAndExit(centerDialog, view));
        binding.cb.setOnClickListener(view -> toggleCheck(isChecked, binding, view));
        binding.btnYes.setOnClickListener(view -> onAgreeClick(isChecked, centerDialog, agreeCallback, view));
        centerDialog.show();
    }
}
