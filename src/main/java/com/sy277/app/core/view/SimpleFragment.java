package com.sy277.app.core.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bd91wan.lysy.R;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.base.BaseFragment;

/**
 * A screen without a view model whose content is the view createContentView builds, under a top
 * part (simple_frame_top) that holds the title bar.
 */
public abstract class SimpleFragment extends BaseFragment<AbsViewModel> {

    protected abstract View createContentView();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_simple;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The title bar must leave its old parent first, since adding a view that still has a
        // parent throws.
        View titleBar = findViewById(R.id.base_title_bar);
        ((ViewGroup) titleBar.getParent()).removeView(titleBar);
        FrameLayout top = findViewById(R.id.simple_frame_top);
        top.addView(titleBar);
        FrameLayout content = findViewById(R.id.simple_frame_content);
        // createContentView is called once per initView, and its view fills the content frame.
        content.addView(createContentView());
    }
}
