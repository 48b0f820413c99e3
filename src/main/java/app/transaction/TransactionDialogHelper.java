/*
 * Runs the confirm dialogs and navigation for a fragment. It pushes the sell and instructions
 * pages, and confirms shelve, record delete and product delete through system alert dialogs. A
 * bottom sheet handles changing a price. Each confirmation dismisses its dialog and then calls a
 * TransactionViewModel method. That method's BaseCallback shows a toast and, when the response
 * state is OK, notifies the caller's OnResultSuccessListener. The price sheet is built once on
 * first use and then reused; each later show only refills the price and rebinds the confirm action
 * to the new id and callback.
 */
package app.transaction;

import com.sy277.app.core.ui.dialog.CustomDialog;

import a8.ClipboardUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bd91wan.lysy.R;
import com.sy277.app.App;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.data.model.BaseVo;
import com.sy277.app.core.view.transaction.TransactionInstructionsFragment;
import com.sy277.app.core.view.transaction.base.OnResultSuccessListener;
import com.sy277.app.core.view.transaction.sell.TransactionSellFragment;
import com.sy277.app.core.vm.transaction.TransactionViewModel;

import java.math.BigDecimal;

import me.yokeyword.fragmentation.ISupportFragment;

import app.pay.callback.BaseCallback;

import util.DensityUtil;
import com.sy277.app.core.tool.ToastT;

import keyboard.KeyboardUtils;

public class TransactionDialogHelper {
    private Activity activity;
    private BaseFragment fragment;
    /**
     * Taken from the fragment, or built on the application when the fragment has none. The
     * delete-product path also rebuilds it if it is still null.
     */
    private TransactionViewModel viewModel;
    /**
     * Price sheet created lazily by showChangePriceDialog and kept for reuse. The view fields
     * below are filled at the same moment and stay null until then.
     */
    private CustomDialog dialog;
    private Button confirmButton;
    private Button cancelButton;
    private EditText priceInput;
    private TextView priceView;
    private EditText passwordInput;
    private float density;

    public TransactionDialogHelper(@NonNull BaseFragment fragment) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        // Cast from the fragment's view model, so the fragment must hold a TransactionViewModel or
        // null.
        viewModel = (TransactionViewModel) fragment.getViewModel();
        if (viewModel == null) {
            viewModel = new TransactionViewModel(App.getInstance());
        }
        density = DensityUtil.getDensity(activity);
    }

    /**
     * 跳转售出页面
     *
     * @param pid         商品id
     * @param requestCode 跳转时携带的code，回调时接收
     * */
    public void openSellPage(String pid, int requestCode) {
        // Opened for result, so the sell page's answer comes back to the fragment under
        // requestCode.
        TransactionSellFragment sellFragment = TransactionSellFragment.newInstance(pid, true);
        startFragmentForResult(sellFragment, requestCode);
    }

    /**
     * 显示下架确认弹窗
     *
     * @param id       商品id
     * @param callback 回调
     * */
    public void showShelveDialog(String id, OnResultSuccessListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(App.getResourceString(R.string.tishi));
        alertDialog.setMessage(App.getResourceString(R.string.quedingxiajiashangpinma));
        // The negative button performs the shelve and the positive one only closes the dialog.
        // Colors are set after show because getButton returns the buttons only once the dialog has
        // been shown.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, App.getResourceString(R.string.xiajia), (dialog1, which) -> onConfirmShelve(id, callback, dialog1, which));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, App.getResourceString(R.string.zanbuxiajia), TransactionDialogHelper::cancelShelve);
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        fragment.setDefaultSystemDialogTextSize(alertDialog);
    }

    /**
     * 点击“下架”
     */
    private void onConfirmShelve(String id, OnResultSuccessListener callback, DialogInterface dialog, int which) {
        // Closes the alert before the request so that it doesn't stay open while the request runs.
        dialog.dismiss();
        shelveProduct(id, callback);
    }

    //点击“暂时不下架”
    private static void cancelShelve(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 下架商品
     *
     * @param pid      商品id
     * @param callback 回调
     */
    private void shelveProduct(String pid, OnResultSuccessListener callback) {
        // Does nothing when no view model exists. A null response is ignored; an OK state shows a
        // toast and calls back; any other state shows the response message as an error.
        if (viewModel != null) {
            viewModel.deleteTransaction(pid, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastT.showSuccess(activity, App.getResourceString(R.string.xiajiachenggong));
                            if (callback != null) {
                                callback.onResultSuccess();
                            }
                        } else {
                            ToastT.showError(activity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * 显示下架商品
     *
     * @param id       商品id
     * @param callback 回调
     * */
    public void showDelistDialog(String id, OnResultSuccessListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(App.getResourceString(R.string.quedingyaoxiajiashangpinma));
        alertDialog.setMessage(App.getResourceString(R.string.xiajia1) + App.getResourceString(R.string.xiajia2));
        // Same flow as the shelve dialog, with a different title and a two-part message;
        // confirming here also ends in shelveProduct.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, App.getResourceString(R.string.xiajia), (dialog1, which) -> onConfirmDelist(id, callback, dialog1, which));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, App.getResourceString(R.string.zanbuxiajia), TransactionDialogHelper::cancelDelist);
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        fragment.setDefaultSystemDialogTextSize(alertDialog);
    }

    //点击“确认”下架商品
    private void onConfirmDelist(String id, OnResultSuccessListener callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        shelveProduct(id, callback);
    }

    //点击“取消”下架商品
    private static void cancelDelist(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * 显示删除交易记录
     *
     * @param id       交易id
     * @param callback 回调
     * */
    public void showDeleteRecordDialog(String id, OnResultSuccessListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(App.getResourceString(R.string.tishi));
        alertDialog.setMessage(App.getResourceString(R.string.shanchuhougaijiluwufahuifushifouquerenshanchu));
        // Here the positive button confirms and the negative one cancels, the reverse of the
        // shelve dialogs.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, App.getResourceString(R.string.queding), (dialog1, which) -> onConfirmDeleteRecord(id, callback, dialog1, which));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, App.getResourceString(R.string.quxiao), TransactionDialogHelper::cancelDeleteRecord);
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    //点击“确认”删除交易记录
    private void onConfirmDeleteRecord(String id, OnResultSuccessListener callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (viewModel != null) {
            // The record delete goes through loadTransaction. An OK state shows a toast and calls
            // back; otherwise the response message is shown in the success toast style.
            viewModel.loadTransaction(id, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo vo) {
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastT.showSuccess(activity, App.getResourceString(R.string.shanchuchenggong));
                            if (callback != null) {
                                callback.onResultSuccess();
                            }
                        } else {
                            ToastT.showSuccess(activity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    //点击“取消”删除交易记录
    private static void cancelDeleteRecord(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void startFragment(ISupportFragment fragment) {
        // Navigation is skipped when no fragment is held.
        if (this.fragment != null) {
            this.fragment.start(fragment);
        }
    }

    private void startFragmentForResult(ISupportFragment fragment, int requestCode) {
        if (this.fragment != null) {
            this.fragment.startForResult(fragment, requestCode);
        }
    }

    /**
     * 跳转交易说明页面
     * */
    public void openInstructions() {
        TransactionInstructionsFragment sellFragment = new TransactionInstructionsFragment();
        startFragment(sellFragment);
    }

    /**
     * 显示修改价格弹窗
     *
     * @param gameName     游戏名
     * @param id           商品id
     * @param currentPrice 当前价格
     * @param callback     回调
     *
     * */
    public void showChangePrice(String gameName, String id, String currentPrice, OnResultSuccessListener callback) {
        showChangePriceDialog(gameName, id, currentPrice, callback);
    }

    private void showChangePriceDialog(String gameName, String id, String currentPrice, OnResultSuccessListener callback) {
        // The first call builds the sheet: full width, wrapped height, pinned to the bottom. The
        // listeners added here live as long as the sheet does.
        if (dialog == null) {
            dialog = new CustomDialog(activity, LayoutInflater.from(activity).inflate(R.layout.layout_dialog_transaction_change_price, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            priceInput = dialog.findViewById(R.id.et_change_price);
            priceView = dialog.findViewById(R.id.tv_get_price);
            cancelButton = dialog.findViewById(R.id.btn_dialog_cancel);
            confirmButton = dialog.findViewById(R.id.btn_dialog_confirm);
            passwordInput = dialog.findViewById(R.id.et_password);
            cancelButton.setOnClickListener(this::onCancelDialog);

            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setCornerRadius(32 * density);
            gradientDrawable2.setColor(ContextCompat.getColor(activity, R.color.color_c1c1c1));
            cancelButton.setBackground(gradientDrawable2);

            GradientDrawable gradientDrawable3 = new GradientDrawable();
            gradientDrawable3.setCornerRadius(5 * density);
            gradientDrawable3.setColor(ContextCompat.getColor(activity, R.color.color_eeeeee));
            priceInput.setBackground(gradientDrawable3);

            // The confirm button starts disabled and grey until the price field has text.
            updateConfirmButton(false);

            priceInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String priceStr = priceInput.getText().toString().trim();
                    if (priceStr.length() == 0) {
                        updateConfirmButton(false);
                    } else {
                        updateConfirmButton(true);
                    }
                    if (TextUtils.isEmpty(priceStr)) {
                        priceView.setText("0.00");
                        return;
                    }
                    // Estimated payout: a 5% fee with a floor of 5, subtracted from the integer
                    // price and clamped at zero. For example, 200 gives a fee of 10 and a payout
                    // of 190. 50 gives a fee of 2.5, raised to 5, and a payout of 45. 3 gives -2,
                    // shown as 0. The result is passed to ClipboardUtils.round with two places and
                    // ROUND_DOWN before display.
                    int intPrice = Integer.parseInt(priceStr);
                    float v2 = intPrice * 0.05F;
                    if (v2 < 5) {
                        v2 = 5;
                    }
                    float v1 = intPrice - v2;
                    if (v1 < 0) {
                        v1 = 0;
                    }
                    priceView.setText(String.valueOf(ClipboardUtils.round(v1, 2, BigDecimal.ROUND_DOWN)));
                }
            });

            priceInput.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChange(v, hasFocus));
            // Clearing on dismiss means a reopened sheet starts empty unless currentPrice refills
            // it.
            dialog.setOnDismissListener(dialogInterface -> priceInput.getText().clear());
        }

        // 填充售价
        if (currentPrice != null) {
            // setText fires the watcher, so the payout and the button state update for the filled
            // price.
            priceInput.setText(currentPrice);
            priceInput.setSelection(currentPrice.length());
            priceInput.selectAll();
        }

        // Rebound on every show so that confirm acts on this call's id and callback, not on those
        // of an earlier call.
        confirmButton.setOnClickListener(v -> onConfirmChangePrice(id, callback, v));

        dialog.show();
        priceInput.selectAll();
        // Focus and the keyboard are requested 200ms after show, once the sheet is on screen.
        priceInput.postDelayed(() -> focusPriceInput(), 200);
    }

    //确认修改价格
    private void onConfirmChangePrice(String id, OnResultSuccessListener callback, @NonNull View v) {
        // The password is checked before the price; an empty password shows the field's hint as
        // the message.
        String passwordStr = passwordInput.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            ToastT.showInfo(activity, passwordInput.getHint());
            return;
        }
        String priceStr = priceInput.getText().toString().trim();
        int price = Integer.parseInt(priceStr);
        // Prices under 6 are refused locally. With the fee floor of 5, 6 is the lowest price that
        // leaves a positive payout (6 gives 1, 5 gives 0).
        if (price < 6) {
            ToastT.showInfo(activity, App.getResourceString(R.string.chushoujiabudiyu6yuan));
            return;
        }
        changePrice(id, price, passwordStr, callback);
    }

    /**
     * 修改商品价格
     */
    private void changePrice(String id, int price, String password, OnResultSuccessListener callback) {
        if (viewModel != null) {
            viewModel.updateTransaction(id, price, password, new BaseCallback() {
                @Override
                public void onSuccess(BaseVo vo) {
                    // On an OK state the caller is notified before the sheet is dismissed.
                    // Dismissing then clears the price field through the dismiss listener.
                    if (vo != null) {
                        if (vo.isStateOK()) {
                            ToastT.showSuccess(activity, App.getResourceString(R.string.xiugaichenggong));
                            if (callback != null) {
                                callback.onResultSuccess();
                            }
                            //隐藏dialog
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            ToastT.showError(activity, vo.getMsg());
                        }
                    }
                }
            });
        }
    }

    //点击取消，关闭弹窗
    private void onCancelDialog(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //价格输入框聚焦
    private void focusPriceInput() {
        priceInput.setFocusable(true);
        KeyboardUtils.showSoftInput(activity, priceInput);
    }

    /**
     * 价格输入框焦点改变后
     * 获得焦点时选中文本。
     */
    private void onPriceFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            priceInput.selectAll();
        }
    }

    /**
     * Builds a new 32dp-radius background each time: main color when enabled, grey otherwise. The
     * enabled state is kept in step with the color.
     */
    private void updateConfirmButton(boolean can) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(32 * density);
        if (can) {
            gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.color_main));
        } else {
            gradientDrawable.setColor(ContextCompat.getColor(activity, R.color.color_c1c1c1));
        }
        confirmButton.setBackground(gradientDrawable);
        confirmButton.setEnabled(can);
    }

    /**
     * 显示删除商品弹窗
     *
     * @param id       商品id
     * @param callback 回调
     * */
    public void showDeleteProductDialog(String id, OnResultSuccessListener callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setTitle(App.getResourceString(R.string.tishi));
        alertDialog.setMessage(App.getResourceString(R.string.shanchuhougaijiluwufahuifushifouquerenshanchu));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, App.getResourceString(R.string.queding), (dialog1, which) -> onConfirmDeleteProduct(id, callback, dialog1, which));
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, App.getResourceString(R.string.quxiao), TransactionDialogHelper::cancelDeleteProduct);
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    /**
     * 点击“确认”丢弃商品
     */
    private void onConfirmDeleteProduct(String id, OnResultSuccessListener callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Unlike the other requests, this one builds a view model when none exists instead of
        // skipping.
        if (viewModel == null) {
            viewModel = new TransactionViewModel(App.getInstance());
        }
        // Product delete goes through queryTransaction. An OK state shows a toast and calls back;
        // any other state shows the response message.
        viewModel.queryTransaction(id, new BaseCallback() {
            @Override
            public void onSuccess(BaseVo vo) {
                if (vo != null) {
                    if (vo.isStateOK()) {
                        ToastT.showSuccess(activity, App.getResourceString(R.string.shanchuchenggong));
                        if (callback != null) {
                            callback.onResultSuccess();
                        }
                    } else {
                        ToastT.showSuccess(activity, vo.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 点击“取消”丢弃商品
     */
    private static void cancelDeleteProduct(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
