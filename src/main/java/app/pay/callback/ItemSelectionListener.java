package app.pay.callback;

import com.sy277.app.core.ui.dialog.CustomDialog;

/**
 * Both methods receive the dialog that raised the selection change.
 */
public interface ItemSelectionListener {
    /**
     * 当某个选项被选择时调用
     *
     * @param dialog 当前CenterDialog对象
     */
    void onItemSelected(CustomDialog dialog);

    /**
     * 当某个选项取消选择时调用
     *
     * @param dialog 当前CenterDialog对象
     */
    void onItemDeselected(CustomDialog dialog);
}
