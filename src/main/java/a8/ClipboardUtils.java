package a8;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.ui.dialog.CustomDialog;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import app.pay.callback.ItemSelectionListener;
import app.privacy.DateFormatter;
import screen.ScreenUtils;
import util.DensityUtil;
import utils.ApkInstaller;

/**
 * Small helpers the item holders and dialogs share: clipboard copy, time, count and amount
 * formatting, text checks and a two-button confirm dialog.
 */
public final class ClipboardUtils {
    /**
     * This matches any one character in the CJK Unified Ideographs range. Full-width punctuation
     * and other scripts do not match.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    private ClipboardUtils() {
    }

    /**
     * Puts plain text on the clipboard; false for empty text or when no clipboard is available.
     */
    public static boolean copyText(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * Same as copyText.
     */
    public static boolean copy(Context context, String text) {
        return copyText(context, text);
    }

    /**
     * Same as copyText.
     */
    public static boolean copyToClipboard(Context context, String text) {
        return copyText(context, text);
    }

    public static String formatTime(long timeMillis, String pattern) {
        return DateFormatter.formatTime(timeMillis, pattern);
    }

    public static String formatTime(long timeMillis) {
        return DateFormatter.formatTime(timeMillis, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(long timeMillis, String pattern) {
        return DateFormatter.formatTime(timeMillis, pattern);
    }

    /**
     * Counts from 10000 up are written in units of ten thousand with one decimal, so 12345 reads
     * "1.2w"; smaller counts are written as they are.
     */
    public static String formatCount(int count) {
        // Negative counts are also written as they are.
        if (count < 10000) {
            return String.valueOf(count);
        }
        // ROUND_DOWN truncates, so 19999 reads "1.9w" rather than "2.0w", and 10000 reads "1.0w".
        return new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN).toPlainString() + "w";
    }

    /**
     * An amount with grouping and two decimals, so "1234.5" reads "1,234.50"; text that is not a
     * number is returned as it is, and null as "0.00".
     */
    public static String formatAmount(String amount) {
        // Empty text also gives "0.00".
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        try {
            // DecimalFormat rounds half-even, so "0.125" reads "0.12". Its separators come from
            // the default locale.
            return new DecimalFormat("#,##0.00").format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatNumber(String number) {
        return formatAmount(number);
    }

    /**
     * Rounds through the value's decimal text, so 12.29f stays 12.29 at scale 2 instead of
     * becoming 12.28 through its binary value.
     */
    public static double round(float value, int scale, int roundingMode) {
        // roundingMode is one of the BigDecimal.ROUND_ constants. ROUND_UNNECESSARY throws
        // ArithmeticException when digits would be lost.
        return new BigDecimal(Float.toString(value)).setScale(scale, roundingMode).doubleValue();
    }

    /**
     * Trims the address and gives one without a scheme an http:// prefix.
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        if (!trimmed.isEmpty() && !trimmed.contains("://")) {
            trimmed = "http://" + trimmed;
        }
        return trimmed;
    }

    public static boolean isValidUrl(String url) {
        return !TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url.trim());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return ApkInstaller.isAppInstalled(context, packageName);
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * Hides the middle of a phone number, so 13812345678 reads 138****5678; numbers shorter than
     * seven digits are returned as they are.
     */
    public static String maskPhone(String phone) {
        // At exactly seven characters nothing is hidden: 1234567 reads 123****4567. Characters are
        // not checked to be digits.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * JPEG bytes of the bitmap at no more than maxKb kilobytes: the quality is lowered step by
     * step, and the picture is halved while even the lowest quality is too large.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, long maxKb) {
        // For example, maxKb 200 allows 204800 bytes.
        long limit = maxKb * 1024;
        Bitmap current = bitmap;
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // This tries qualities 100, 90 and so on down to 10, ten tries at each size.
            for (int quality = 100; quality >= 10; quality -= 10) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= limit) {
                    return out.toByteArray();
                }
            }
            // Once a side is down to 1 pixel, the quality-10 bytes are returned even when they are
            // over the limit.
            if (current.getWidth() <= 1 || current.getHeight() <= 1) {
                return out.toByteArray();
            }
            // Halving uses integer division, so 3 becomes 1. The guard above keeps both sides at 1
            // or more. The bitmap passed in is left as it is.
            current = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
        }
    }

    /**
     * A centred dialog with a title, a message and cancel / confirm buttons. Cancel calls
     * onItemDeselected and confirm onItemSelected; neither closes the dialog by itself.
     */
    public static CustomDialog createConfirmDialog(Context context, CharSequence title, CharSequence message,
                                                   String cancelText, String confirmText,
                                                   int cancelColor, int confirmColor,
                                                   ItemSelectionListener listener) {
        // The bottom padding is 0 because the buttons' own padding gives the space below.
        int padding = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(padding, padding, padding, 0);

        TextView titleView = new TextView(context);
        titleView.setId(R.id.tv_dialog_title);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView messageView = new TextView(context);
        messageView.setId(R.id.tv_dialog_message);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setTextColor(0xFF666666);
        messageView.setPadding(0, padding, 0, padding);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = createButton(context, R.id.btn_dialog_cancel, cancelText, cancelColor, padding);
        TextView confirmView = createButton(context, R.id.btn_dialog_confirm, confirmText, confirmColor, padding);
        // A width of 0 with weight 1 on each button splits the row in two equal halves.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The dialog leaves 24dp on each side of the screen.
        int width = ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context, 48);
        CustomDialog dialog = new CustomDialog(context, root, width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The dialog is built before the listeners, so both lambdas can hand it over. Closing it
        // is left to the listener.
        cancelView.setOnClickListener(v -> {
            if (listener != null) listener.onItemDeselected(dialog);
        });
        confirmView.setOnClickListener(v -> {
            if (listener != null) listener.onItemSelected(dialog);
        });
        return dialog;
    }

    private static TextView createButton(Context context, int id, String text, int color, int padding) {
        TextView button = new TextView(context);
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        button.setClickable(true);
        return button;
    }
}
