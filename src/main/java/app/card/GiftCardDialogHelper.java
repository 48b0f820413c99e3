/*
 * Builds and shows two redemption-code dialogs over a fragment's activity. The first offers copy,
 * close, a jump to the card list and an optional game launch. The second, simpler one offers copy,
 * cancel and an optional launch. Each show call inflates a fresh CustomDialog and wires click
 * lambdas that capture that dialog and the code. Nothing is kept between calls except the
 * activity, the fragment and the density. The helper must be built after the fragment is attached,
 * because the constructor reads the activity and the screen density from it.
 */
package app.card;

import com.sy277.app.core.ui.dialog.CustomDialog;

import a8.ClipboardUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.App;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.view.user.welfare.MyCardListFragment;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;
import screen.ScreenUtils;

public class GiftCardDialogHelper {
    private Activity activity;
    private BaseFragment fragment;
    /**
     * Screen density, read once in the constructor and used to turn dp corner radii into pixels.
     */
    private float density;

    public GiftCardDialogHelper(BaseFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        density = DensityUtil.getDensity(activity);
    }

    //打开游戏
    private void openGame(String pnkStr, View view) {
        // getLaunchIntentForPackage gives the package's launcher intent. Any exception from the
        // lookup or the launch is caught and printed, and the dialog stays open.
        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pnkStr);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开我的礼包卡列表
    private void openCardList(CustomDialog cardDialog, View view) {
        // Dismisses first so the dialog does not stay on top of the card list page that
        // fragment.start pushes next.
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.dismiss();
        }
        fragment.start(new MyCardListFragment());
    }

    //复制卡密
    private void copyCardCode(String cardCode, View view) {
        // The success toast appears only when the clipboard helper reports that the copy worked; a
        // false result is silent.
        if (ClipboardUtils.copyText(activity, cardCode)) {
            ToastT.showSuccess(activity, App.getResourceString(R.string.libaomayifuzhi));
        }
    }

    //关闭礼包卡dialog
    private static void dismissCardDialog(CustomDialog cardDialog, View view) {
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.dismiss();
        }
    }

    /**
     * 礼包兑换码弹窗
     *
     * @param cardCode 兑换码
     * */
    public void showCardDialog(String cardCode, boolean openGame, String pnkStr) {
        // Width is the screen width less 24dp, height wraps the content, and the dialog is
        // centered.
        CustomDialog cardDialog = new CustomDialog(activity, LayoutInflater.from(activity).inflate(R.layout.layout_dialog_card, null),
                ScreenUtils.getScreenWidth(activity) - DensityUtil.dp2px(activity, 24), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Touches outside do not close this dialog, so the close view is the usual way out.
        cardDialog.setCanceledOnTouchOutside(false);
        TextView tvGift = cardDialog.findViewById(R.id.tv_gift);
        TextView tvCardCode = cardDialog.findViewById(R.id.card_code);
        TextView tvCopy = cardDialog.findViewById(R.id.tv_copy);
        TextView tvClose = cardDialog.findViewById(R.id.tv_close);
        View viewLine = cardDialog.findViewById(R.id.view_line);
        TextView tvOpenGame = cardDialog.findViewById(R.id.tv_open_game);
        // Without openGame, the divider and the launch view keep the visibility set in the layout
        // and get no click listener.
        if (openGame) {
            viewLine.setVisibility(View.VISIBLE);
            tvOpenGame.setVisibility(View.VISIBLE);
            tvOpenGame.setOnClickListener((view) -> {
                openGame(pnkStr, view);
            });
        }

        tvCardCode.setText(cardCode);
        // These lambdas capture this call's dialog and code, so each shown dialog acts on its own
        // values.
        tvGift.setOnClickListener((v) -> openCardList(cardDialog, v));
        tvCopy.setOnClickListener((v) -> copyCardCode(cardCode, v));
        tvClose.setOnClickListener((v) -> dismissCardDialog(cardDialog, v));
        cardDialog.show();
    }

    //关闭搜索dialog
    private static void dismissSearchDialog(CustomDialog dialog, View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //打开游戏
    private void openTaoGame(String pnkStr, View view) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(pnkStr);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //复制兑换码
    private void copyTaoCardCode(String cardCode, View view) {
        if (ClipboardUtils.copyText(activity, cardCode)) {
            ToastT.showSuccess(activity, App.getResourceString(R.string.fuzhichenggong));
        }
    }

    /**
     * 兑换码弹窗
     *
     * @param cardCode 兑换码
     * @param openGame 打开游戏
     * @param pnkStr   包名
     * */
    @SuppressLint("SetTextI18n")
    public void showSearchCardDialog(String cardCode, boolean openGame, String pnkStr) {
        // Uses the same size and gravity as the card dialog, but outside touches are left to
        // CustomDialog's default behaviour.
        CustomDialog dialog = new CustomDialog(activity, LayoutInflater.from(activity).inflate(R.layout.layout_dialog_search_card, null),
                ScreenUtils.getScreenWidth(activity) - DensityUtil.dp2px(activity, 24), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        TextView tvCardCode = dialog.findViewById(R.id.tv_card_code);
        TextView tvCopy = dialog.findViewById(R.id.tv_copy);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        View viewTaoLine = dialog.findViewById(R.id.view_tao_line);
        TextView tvTaoOpenGame = dialog.findViewById(R.id.tv_tao_open_game);

        tvCancel.setOnClickListener((view) -> dismissSearchDialog(dialog, view));

        // The rounded copy background is built in code: a 12dp radius times density, for example
        // 36px at density 3, filled with the main color.
        GradientDrawable gd2 = new GradientDrawable();
        gd2.setCornerRadius(12 * density);
        gd2.setColor(ContextCompat.getColor(activity, R.color.color_main));
        tvCopy.setBackground(gd2);

        if (openGame) {
            viewTaoLine.setVisibility(View.VISIBLE);
            tvTaoOpenGame.setVisibility(View.VISIBLE);
            tvTaoOpenGame.setOnClickListener((view) -> openTaoGame(pnkStr, view));
        }

        tvCopy.setOnClickListener((v) -> copyTaoCardCode(cardCode, v));
        // Shows the code after a prefix string from resources, while the copy action copies the
        // bare code.
        tvCardCode.setText(App.getResourceString(R.string.libaomamao) + cardCode);
        dialog.show();
    }
}
