/*
 * Lets a ViewPager show views the caller has already built. Each page object is the view itself,
 * added to the container when the page is instantiated and removed when it is destroyed.
 */
package com.sy277.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager over ready-made views, one page each, titled by the matching entry of titles.
 */
public class SimplePagerAdapter extends PagerAdapter {

    private final List<View> views;
    private final String[] titles;

    public SimplePagerAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page objects are the views themselves, so identity is the match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // The same view instance is added again each time its page is recreated, so it relies on
        // destroyItem having removed it from the container first.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of titles, or all pages when titles is null, get no title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
