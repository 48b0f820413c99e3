/*
 * Shows one image, scaled to the full screen width, inside a FrameLayout. Opened through
 * newInstance it is a child page and hides the top bar. Opened with no arguments, or without
 * "isChild", it shows a back bar and the strategy title instead.
 */
package com.sy277.app.core.view.strategy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bd91wan.lysy.R;
import com.sy277.app.core.view.SimpleFragment;

import screen.ScreenUtils;

public class DiscountStrategyFragment extends SimpleFragment {

    /**
     * Marks the fragment as a child so initView hides the top bar.
     */
    public static DiscountStrategyFragment newInstance() {
        DiscountStrategyFragment fragment = new DiscountStrategyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChild", true);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public Object getStateEventKey() {
        return null;
    }


    @Override
    protected View createContentView() {
        FrameLayout main = new FrameLayout(_mActivity);
        main.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(_mActivity);
        Drawable drawable = _mActivity.getResources().getDrawable(R.mipmap.img_discount_strategy);
        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();
        int screenWidth = ScreenUtils.getScreenWidth(_mActivity);
        // Keeps the drawable's aspect ratio. For example, a 750x2000 image on a 1080-pixel-wide
        // screen is 1080*2000/750 = 2880 pixels tall.
        int screenHeight = (screenWidth * imageHeight) / imageWidth;
        image.setLayoutParams(new FrameLayout.LayoutParams(screenWidth,screenHeight));
        image.setImageResource(R.mipmap.img_discount_strategy);
        main.addView(image);
        return main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Defaults to false when there are no arguments or they lack the key (the "gonglv" jump
        // opens it so), which shows the back bar and title.
        boolean isChild = getArguments() != null && getArguments().getBoolean("isChild", false);
        if(isChild){
            findViewById(R.id.simple_frame_top).setVisibility(View.GONE);
        }else {
            initActionBackBarAndTitle(getS(R.string.shengqiangonglue));
        }
    }
}
