/*
 * Shows a test page with a back bar and one text view holding the app's version name and, on the
 * next line, URL.REQUEST_URL.
 */
package com.sy277.app.core.view.test;

import android.os.Bundle;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.lorvinix.base.AbsViewModel;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.config.URL;

import utils.ApkInstaller;

/**
 * The test page of the settings: shows the app's version and the server address it talks to.
 */
public class TestFragment extends BaseFragment<AbsViewModel> {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_test;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The page loads nothing, so the success state is set straight away before the text is
        // filled.
        showSuccess();
        initActionBackBarAndTitle(getS(R.string.ceshiyemian));
        TextView textView = findViewById(R.id.tv_text);
        textView.setText(ApkInstaller.getVersionName(_mActivity) + "\n" + URL.REQUEST_URL);
    }
}
