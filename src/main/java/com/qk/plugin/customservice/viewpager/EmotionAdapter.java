/*
 * Pages emoji grids for a ViewPager with a page count fixed at construction. Each page is an
 * EmotionFragment given the offset of its first emoji. Fragments are kept by position until
 * destroyed.
 */
package com.qk.plugin.customservice.viewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class EmotionAdapter extends FragmentStatePagerAdapter {

    private int pageCount;
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public EmotionAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Twenty emoji per page: page 2 starts at offset 40.
        EmotionFragment fragment = EmotionFragment.newInstance(position*20);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(fragments.indexOfKey(position)>=0){
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }
}
