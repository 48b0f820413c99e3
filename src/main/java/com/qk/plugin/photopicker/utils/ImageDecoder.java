/*
 * Decodes an image file at reduced size so neither side exceeds 2000 pixels. It reads the file
 * twice: first for bounds only, then for pixels with a power-of-two sample size.
 */
package com.qk.plugin.photopicker.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageDecoder {

    static {
        new ArrayList<>();
    }

    public static Bitmap decodeSampledBitmap(String path) throws IOException {
        // Throws IOException if the file cannot be opened.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeStream(in, null, options);
        in.close();

        // halve the size until both sides fit within 2000 pixels
        int scaleOfPowerOf2 = 0;
        // For a 4500x3000 image: shift 0 gives 4500, shift 1 gives 2250, shift 2 gives 1125 by
        // 750, so inSampleSize becomes 4.
        while ((options.outWidth >> scaleOfPowerOf2) > 2000 || (options.outHeight >> scaleOfPowerOf2) > 2000) {
            scaleOfPowerOf2++;
        }

        // A fresh stream is needed because the bounds pass consumed the first one.
        BufferedInputStream newInput = new BufferedInputStream(new FileInputStream(new File(path)));
        options.inSampleSize = (int) Math.pow(2, scaleOfPowerOf2);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeStream(newInput, null, options);
        newInput.close();
        return bitmap;
    }

}
