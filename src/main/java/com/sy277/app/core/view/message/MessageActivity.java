/*
 * Hosts the message screen. After base setup it loads a new MessageMainFragment into the
 * fl_container view of the activity_message layout, and it supplies no state event key.
 */
package com.sy277.app.core.view.message;

import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseActivity;

public class MessageActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setupActivity();
        loadRootFragment(R.id.fl_container, new MessageMainFragment());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
