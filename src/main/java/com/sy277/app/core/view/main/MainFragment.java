/*
 * Hosts the home screen's tabbed pager. It reads a cached JSON list of category codes, turns each
 * recognised code into a page fragment and a tab title, and wires them into a ViewPager with a
 * TabLayout. initView builds the pager once through initViews, which sets viewsInitialized, and
 * onSupportVisible repeats that only if it has not yet run. After the pager exists, a separately
 * cached style config decides whether a top background image is shown, sized to the screen width.
 * The selected page index is kept in currentPage so refreshCurrentList can scroll that page to its
 * top.
 */
package com.sy277.app.core.view.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bd91wan.lysy.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.base.BaseListFragment;
import com.sy277.app.core.data.model.splash.SplashVo;
import com.sy277.app.core.vm.main.MainViewModel;

import storage.AppStorage;

import cache.CacheStore;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.pay.callback.FragmentCallback;

import screen.ScreenUtils;

public class MainFragment extends BaseFragment<MainViewModel> {

    private ViewPager viewPager;
    private ImageView topBgImage;//顶部背景图
    private TabLayout tabLayout;

    /**
     * Pages in tab order. The adapter holds this same list, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Receives the newly selected page from onPageSelected; while it is null the notification is
     * simply skipped.
     */
    private FragmentCallback pageSelectListener;
    /**
     * Index of the selected page, updated on every page change and read by refreshCurrentList. It
     * starts at 0 to match the first page, which is shown initially.
     */
    private int currentPage = 0;

    /**
     * Stops the pager from being built twice when onSupportVisible follows initView.
     */
    private boolean viewsInitialized = false;

    /**
     * The flag is set only after setupViewPager returns, so an exception there leaves it false and
     * a later onSupportVisible call tries again.
     */
    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        topBgImage = findViewById(R.id.iv_top_bg);
        tabLayout = findViewById(R.id.tab_layout);
        setupViewPager(viewPager);
        viewsInitialized = true;
    }

    /**
     * Maps each code to a page, in list order. Codes 1 to 4 become a MainGamePageFragment with
     * that code as its game type, 1234 becomes a NewMainGamePageFragment, and any other code is
     * skipped, so [1234, 2, 9] gives two pages.
     */
    private List<Fragment> createFragments(List<Integer> showCateList) {
        List<Fragment> fragments = new ArrayList<>();
        if (showCateList != null) {
            for (Integer cate : showCateList) {
                switch (cate) {
                    case 1:
                        fragments.add(MainGamePageFragment.newInstance(1));
                        break;
                    case 2:
                        fragments.add(MainGamePageFragment.newInstance(2));
                        break;
                    case 3:
                        fragments.add(MainGamePageFragment.newInstance(3));
                        break;
                    case 4:
                        fragments.add(MainGamePageFragment.newInstance(4));
                        break;
                    case 1234:
                        fragments.add(new NewMainGamePageFragment());
                        break;
                }
            }
        }
        return fragments;
    }

    /**
     * Builds titles index-aligned with createFragments. A null list gives an empty array, and an
     * unknown code keeps an empty title instead of shifting later entries; for [1, 4] the result
     * is "BT" followed by the danji string resource.
     */
    private String[] createTabTitles(List<Integer> showCateList) {
        if (showCateList == null) showCateList = new ArrayList<>();
        String[] titles = new String[showCateList.size()];
        for (int i = 0; i < showCateList.size(); i++) {
            int cate = showCateList.get(i);
            String title = "";
            switch (cate) {
                case 1:
                    title = "BT";
                    break;
                case 2:
                    title = getS(R.string.zhekou);
                    break;
                case 3:
                    title = "H5";
                    break;
                case 4:
                    title = getS(R.string.danji);
                    break;
                case 1234:
                    title = "推荐";
                    break;
                default:
                    break;
            }
            titles[i] = title;
        }
        return titles;
    }

    /**
     * Hides the top background and drops its bitmap. It tolerates a null image view, as when it
     * runs before initViews.
     */
    private void resetTopBg() {
        if (topBgImage != null) {
            topBgImage.setImageBitmap(null);
            topBgImage.setVisibility(View.GONE);
        }

        ContextCompat.getColor(_mActivity, R.color.white);
        ContextCompat.getColor(_mActivity, R.color.white);
    }

    /**
     * Reads the style config JSON from the cache store in the style directory. It applies the
     * config, or clears the top background when the config or its header info is missing. A
     * missing directory is created first, a null directory returns with the background untouched,
     * and read or parse failures are only logged.
     */
    private void loadStyleConfig() {
        File parentFile = AppStorage.getStyleDir(_mActivity);
        if (null == parentFile) return;
        if (!parentFile.exists()) parentFile.mkdirs();
        try {
            CacheStore cacheStore = CacheStore.fromDir(parentFile);
            String styleConfigsJson = cacheStore.getString("APP_STYLE_CONFIGS_JSON_KEY");
            Type type = new TypeToken<SplashVo.AppStyleVo.DataBean>() {
            }.getType();
            SplashVo.AppStyleVo.DataBean mAppStyle = new Gson().fromJson(styleConfigsJson, type);
            if (mAppStyle == null || mAppStyle.getApp_header_info() == null) {
                resetTopBg();
            } else {
                applyStyle(mAppStyle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the cached top image to the full screen width, keeping its aspect ratio, and never
     * makes it shorter than the pager's top margin. For a 750x300 image on a screen 1080 pixels
     * wide the ratio is 0.4 and the height is 432; with a top margin of 500 the height is raised
     * to 500. Any failure, including a missing image file that makes decodeFile return null, ends
     * in resetTopBg.
     */
    private void applyStyle(SplashVo.AppStyleVo.DataBean appStyle) {
        if (appStyle == null) return;
        try {
            setStatusBar(0);
            topBgImage.setVisibility(View.VISIBLE);
            File imgFile = new File(AppStorage.getStyleDir(_mActivity), "img_main_page_top_bg.png");
            Bitmap bmp = BitmapFactory.decodeFile(imgFile.getPath());
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            // The 1.0f factor forces float division, so 300 over 750 gives 0.4 rather than 0.
            float bili = 1.0f * h / w;
            w = ScreenUtils.getScreenWidth(_mActivity);
            h = (int) (bili * w);
            // Only LinearLayout params carry the margin read here; any other params leave the
            // computed height as is.
            if (viewPager.getLayoutParams() != null && viewPager.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                int marginTop = ((LinearLayout.LayoutParams) viewPager.getLayoutParams()).topMargin;
                if (h < marginTop) {
                    h = marginTop;
                }
            }
            // -1 is MATCH_PARENT, so the image spans the full width.
            FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(-1, h);
            topBgImage.setLayoutParams(ll);
            topBgImage.setImageBitmap(bmp);
            // Colour parse failures are caught at this level so that a bad colour string does not
            // reset the image that has already been applied.
            try {
                int default_color = Color.parseColor(appStyle.getApp_header_info().getDefault_color());
                int selected_color = Color.parseColor(appStyle.getApp_header_info().getSelected_color());
            } catch (Exception e) {
                e.printStackTrace();
                ContextCompat.getColor(_mActivity, R.color.white);
                ContextCompat.getColor(_mActivity, R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resetTopBg();
        }
    }

    /**
     * Reads the page list and drops codes other than 1 to 4 and 1234. It then builds pages and
     * titles from the same list so their indices line up, and attaches the adapter and both
     * listeners. A read or parse failure falls back to codes 1, 2 and 3.
     */
    private void setupViewPager(ViewPager viewPager) {
        List<Integer> showCateList;
        try {
            CacheStore cacheStore = CacheStore.fromContext(_mActivity);
            String mainPageFrameJson = cacheStore.getString("APP_MAIN_PAGE_FRAME_JSON_KEY");
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            showCateList = new Gson().fromJson(mainPageFrameJson, type);
        } catch (Exception e) {
            e.printStackTrace();
            showCateList = new ArrayList<>();
            showCateList.add(1);
            showCateList.add(2);
            showCateList.add(3);
        }
        List<Integer> knownCateList = new ArrayList<>();
        if (showCateList != null) {
            for (Integer cate : showCateList) {
                // Keeps only codes that createFragments and createTabTitles both handle, so every
                // kept code yields exactly one page and one title.
                if ((cate >= 1 && cate <= 4) || cate == 1234) knownCateList.add(cate);
            }
        }
        showCateList = knownCateList;
        // Created only once, so a later call refills the same list object.
        if (fragments == null) fragments = new ArrayList<>();
        // An absent or empty cached list, or one with no recognised codes, also falls back to
        // 1, 2 and 3, so the pager is never built with zero pages from an empty config.
        if (showCateList == null || showCateList.isEmpty()) {
            showCateList = new ArrayList<>();
            showCateList.add(1);
            showCateList.add(2);
            showCateList.add(3);
        }

        // Cleared before refilling so a repeated call does not append duplicate pages.
        fragments.clear();
        fragments.addAll(createFragments(showCateList));

        String[] tabTitles = createTabTitles(showCateList);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Keeps every page alive off-screen, so switching tabs neither recreates pages nor reloads
        // their lists.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
                try {
                    MainGamePageFragment fragment = (MainGamePageFragment) fragments.get(i);
                    if (null != pageSelectListener) {
                        pageSelectListener.onFragmentChanged(fragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tab texts come from getPageTitle. The second argument makes TabLayout rebuild its tabs
        // when the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null == customView) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    customView = tab.getCustomView();
                }

                TextView textView = customView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextSize(17f);
                    textView.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (null == customView) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                    customView = tab.getCustomView();
                }

                TextView textView = customView.findViewById(android.R.id.text1);
                if (textView != null) {
                    textView.getPaint().setFakeBoldText(false);
                    textView.setTextSize(15f);
                    textView.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Styles the first tab by hand because it starts selected and the selection listener is
        // not called for it. Unrecognised codes are dropped above, so there is always a tab here.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        View customView = tab.getCustomView();
        if (null == customView) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
            customView = tab.getCustomView();
        }

        TextView textView = customView.findViewById(android.R.id.text1);
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            textView.setTextSize(17f);
            textView.setTextColor(Color.WHITE);
        }
    }

    /**
     * Serves a fixed list of pages and titles. titles must be at least as long as fragments,
     * because getPageTitle indexes it by page position.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        private String[] titles;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // A null list counts as no pages.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showSuccess();

        initViews();
        loadStyleConfig();
    }

    /**
     * Scrolls the selected page to its top. If that page is not a BaseListFragment, the cast
     * throws and the call only logs it.
     */
    public void refreshCurrentList() {
        try {
            BaseListFragment f = (BaseListFragment) fragments.get(currentPage);
            if (f != null) {
                f.scrollToTop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!viewsInitialized) {
            initViews();
        }

    }

    @Override
    public int getContentResId() {
        return R.id.ll_content_layout;
    }

}
