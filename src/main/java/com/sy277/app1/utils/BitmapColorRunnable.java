/*
 * Computes an average colour of a bitmap and stores it as an ARGB int in the default MMKV store.
 * run reads every pixel and averages each channel, alpha included, over the pixels it keeps. The
 * result is written under a key built from the tag.
 */
package com.sy277.app1.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.tencent.mmkv.MMKV;

public class BitmapColorRunnable implements Runnable {
    private Bitmap bitmap;
    private String tag;

    public BitmapColorRunnable(String tag, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.tag = tag;
    }

    @Override
    public void run() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int count = width * height;
        int[] pixels = new int[count];

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // color_A accumulates red, color_B green, color_G blue and color_Alpha alpha; emu_pixel
        // keeps that order, so index 3 is alpha.
        int color_A = 0;
        int color_B = 0;
        int color_G = 0;
        int color_Alpha = 0;
        int sum_count = 0;

        // average over pixels whose red, green and blue are all non-zero
        for (int pixel : pixels) {
            final int A = Color.alpha(pixel);
            final int R = Color.red(pixel);
            final int G = Color.green(pixel);
            final int B = Color.blue(pixel);
            if (R != 0 && G != 0 && B != 0) {
                color_A += R;
                color_B += G;
                color_G += B;
                color_Alpha += A;
                sum_count++;
            }
        }
        // If no pixel passes the filter, sum_count stays 0 and no colour is stored.
        if (sum_count == 0) {
            return;
        }
        int[] emu_pixel = {
                color_A / sum_count,
                color_B / sum_count,
                color_G / sum_count,
                color_Alpha / sum_count
        };
        // Color.argb takes alpha first. For example, averages of red 200, green 100, blue 50 and
        // alpha 255 give 0xFFC86432.
        int argb = Color.argb(emu_pixel[3], emu_pixel[0], emu_pixel[1], emu_pixel[2]);
        // A later run with the same tag overwrites the stored colour.
        MMKV.defaultMMKV().encode("COLOR_BANNER_" + tag, argb);
    }
}
