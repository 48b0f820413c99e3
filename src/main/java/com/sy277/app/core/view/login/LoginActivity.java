package com.sy277.app.core.view.login;

import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseActivity;

/**
 * Host of the login screen: opened when a user must log in (token expired, a page that needs a
 * user); it shows LoginFragment, which closes it once logged in.
 */
public class LoginActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initContent();
        // Only on first creation. After recreation the fragment manager restores LoginFragment,
        // and loading it again would stack a second one.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.content, LoginFragment.newObj());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_holder;
    }
}
