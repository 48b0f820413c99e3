/*
 * Pager adapter over a fixed list of views built up front. instantiateItem attaches the view for a
 * position to the container and returns that view as the page key. destroyItem detaches it, and
 * isViewFromObject matches by identity. Page widths are fractions of the pager width given to the
 * constructor.
 */
package com.sy277.app.core.view.main.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MyPagerAdapter extends PagerAdapter {
    @NotNull
    private final List<View> pages;
    private final float sideItemWidth;
    private final boolean fullLastPage;

    public MyPagerAdapter(@NotNull List<View> page, float sideItemWidth, boolean fullLastPage) {
        this.pages = page;
        this.sideItemWidth = sideItemWidth;
        this.fullLastPage = fullLastPage;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object o) {
        container.removeView((View) o);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    /**
     * With sideItemWidth 0.8 and three pages the widths are 0.8, 0.8 and 1.0 when fullLastPage is
     * true, or 0.8 for all three otherwise.
     */
    @Override
    public float getPageWidth(int position) {
        if (position == pages.size() - 1) {
            return fullLastPage ? 1.0f : sideItemWidth;
        } else {
            return sideItemWidth;
        }
    }

    @NotNull
    @Override
    public Object instantiateItem(@NotNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
        return view == o;
    }
}
