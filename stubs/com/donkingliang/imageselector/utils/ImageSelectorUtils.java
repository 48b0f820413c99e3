// Stand-in for ImageSelector's ImageSelectorUtils (com.donkingliang.imageselector, not served): opens
// the picture picker for a fragment; the picked files' paths come back to the fragment's
// onActivityResult under SELECT_RESULT.
package com.donkingliang.imageselector.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelectorUtils {
    public static final String SELECT_RESULT = "select_result";

    /**
     * @param isSingle       one picture only
     * @param maxSelectCount the most pictures answered (0 or less: no limit)
     */
    public static void openPhoto(Fragment fragment, int requestCode, boolean isSingle, int maxSelectCount) {
        Intent intent = new Intent(fragment.requireContext(), ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.KEY_SINGLE, isSingle);
        intent.putExtra(ImageSelectorActivity.KEY_MAX_SELECT_COUNT, maxSelectCount);
        fragment.startActivityForResult(intent, requestCode);
    }
}
