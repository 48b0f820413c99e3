package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation). The library is not served
 * by the registry. It hands on to androidx FragmentManager: loadRootFragment() adds the first fragment
 * of a container, getTopFragment() is the fragment last added on top, and the back key goes to the
 * visible fragments' onBackPressedSupport() first, then pops the top fragment, then closes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment)
                .commitAllowingStateLoss();
    }

    public ISupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof ISupportFragment) {
                return (ISupportFragment) fragments.get(i);
            }
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top instanceof SupportFragment) {
            SupportFragment fragment = (SupportFragment) top;
            if (fragment.dispatchBackPressed()) {
                return;
            }
            FragmentManager fm = getSupportFragmentManager();
            if (SupportFragment.stackOf(fm, fragment.getId()).size() > 1) {
                fragment.pop();
                return;
            }
        }
        super.onBackPressed();
    }
}
