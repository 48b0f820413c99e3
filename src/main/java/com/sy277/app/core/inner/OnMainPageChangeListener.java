/*
 * Single callback handed the Fragment chosen as the selected page.
 */
package com.sy277.app.core.inner;

import androidx.fragment.app.Fragment;

public interface OnMainPageChangeListener {
    void onPageFragmentSelected(Fragment fragment);
}
