package app.pay.callback;

import androidx.fragment.app.Fragment;

/**
 * Called with the fragment now shown after a switch.
 */
public interface FragmentCallback {
    /**
     * 当 Fragment 切换时的回调方法。
     *
     * @param fragment 当前显示的 Fragment
     */
    void onFragmentChanged(Fragment fragment);
}
