/*
 * Turns text into a black-and-white QR bitmap with ZXing, trims most of its white margin, and can
 * paint the launcher icon in the center on a rounded white tile. createQrBitmapWithLogo encodes
 * and crops the code. It then rounds the icon through addRoundedWhiteBackground and roundCorners,
 * and hands both bitmaps to overlayLogo.
 */
package app.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bd91wan.lysy.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

import util.DensityUtil;

public class QrCodeUtils {
    /**
     * Draws frontBmp centered on a copy of backBmp, scaled to a quarter of the background's width.
     * A null or zero-sized background gives null, a null or zero-sized logo gives backBmp, and a
     * drawing failure gives null.
     */
    private static Bitmap overlayLogo(Bitmap backBmp, Bitmap frontBmp) {
        if (backBmp == null) {
            return null;
        }
        if (frontBmp == null) {
            return backBmp;
        }
        int bgWidth = backBmp.getWidth();
        int bgHeight = backBmp.getHeight();
        int frontWidth = frontBmp.getWidth();
        int frontHeight = frontBmp.getHeight();
        Bitmap frontBitmap = frontBmp;

        int fWidth = frontBitmap.getWidth();
        int fHeight = frontBitmap.getHeight();
        if (bgWidth == 0 || bgHeight == 0) {
            return null;
        }
        if (fWidth == 0 || fHeight == 0) {
            return backBmp;
        }
        // Example: a 400 px code and a 192 px icon give 400/4/192 ≈ 0.52, so the icon ends up
        // about 100 px wide; the same factor on both axes keeps its aspect ratio.
        float scaleSize = bgWidth * 1.0f / 4 / fWidth;
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(backBmp, 0, 0, null);
            // Scaling about the center keeps the icon centered: its unscaled offset of 104 puts
            // its midpoint at 200, which is the fixed point of the scale.
            canvas.scale(scaleSize, scaleSize, bgWidth / 2, bgHeight / 2);
            canvas.drawBitmap(frontBitmap, (bgWidth - fWidth) / 2, (bgHeight - fHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    public static Bitmap createQrBitmap(Context context, String content, int W, int H) {
        return createQrBitmapWithLogo(context, content, W, H, false);
    }

    /**
     * Empty content or a ZXing encoding failure gives null, and a non-positive W or H becomes 144
     * dp. The logo is only added when the margin crop below runs.
     */
    public static Bitmap createQrBitmapWithLogo(Context context, String content, int W, int H, boolean bImportLogo) {
        try {
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }

            int widthPix = 0;
            int heightPix = 0;

            if (W > 0) {
                widthPix = W;
            } else {
                widthPix = DensityUtil.dp2px(context, 144F);
            }
            if (H > 0) {
                heightPix = H;
            } else {
                heightPix = DensityUtil.dp2px(context, 144F);
            }

            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // ZXing scales the matrix to widthPix by heightPix and pads it with a white quiet
            // zone, which the crop below cuts down.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            int minWidth = 0;
            int minHeight = 0;
            boolean findFlag = false;
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // The first dark pixel in row-major order is the top-left corner of the
                    // top-left finder pattern, so it gives the left and top margins.
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;

                        if (!findFlag) {
                            findFlag = true;
                            minHeight = y;
                            minWidth = x;
                        }
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            // Keeps 6 px of margin and assumes the margins are equal on all sides. A first dark
            // pixel at (40, 40) in a 400x400 image crops from (34, 34) to 332x332. Margins of 6 px
            // or less skip both the crop and the logo.
            if (minWidth > 6) {
                minWidth = minWidth - 6;
                minHeight = minHeight - 6;
                if ((minWidth >= 0) && (minHeight >= 0)) {
                    bitmap = Bitmap.createBitmap(bitmap, minWidth, minHeight, widthPix - (minWidth * 2), heightPix - (minHeight * 2));

                    Bitmap resultBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

                    if (bImportLogo) {
                        // A mutable copy is needed because addRoundedWhiteBackground draws on its
                        // argument through a Canvas.
                        bitmap = overlayLogo(bitmap, addRoundedWhiteBackground(resultBitmap.copy(Bitmap.Config.ARGB_8888, true)));
                    }
                }
            }

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns a new w by w bitmap of the input, stretched to that size first if needed, with
     * transparent rounded corners. With w 192, the source square 6..186 is stretched to 192, which
     * trims a 6 px edge.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int w, int cornerRadius) {
        //圆角
        if (bitmap.getWidth() != w ||
                bitmap.getHeight() != w)
            bitmap = Bitmap.createScaledBitmap(bitmap, w, w, false);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect rect = new Rect(6, 6, bitmap.getWidth() - 6, bitmap.getHeight() - 6);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        //圆角
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        // SRC_IN keeps bitmap pixels only inside the white rounded rectangle, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        return output;
    }

    /**
     * Draws a white radius-12 rounded rectangle and then the rounded copy onto the input, so the
     * input must be mutable. The value it returns is the rounded copy from roundCorners, not the
     * input.
     */
    public static Bitmap addRoundedWhiteBackground(Bitmap bitmap) {
        Paint paint = new Paint();
        //去锯齿
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        Bitmap bitmap1 = QrCodeUtils.roundCorners(bitmap, w, 12);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, 12, 12, paint);
        //两个bitmap叠加在一起  画到白色背景之上
        canvas.drawBitmap(bitmap1, 0, 0, paint);
        return bitmap1;
    }


}
