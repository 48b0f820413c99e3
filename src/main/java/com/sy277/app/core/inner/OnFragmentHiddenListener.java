/*
 * Single callback that receives a boolean hidden flag from a fragment.
 */
package com.sy277.app.core.inner;

public interface OnFragmentHiddenListener {
    void onHidden(boolean hidden);
}
