package com.sy277.app.core.view.transaction;

import android.os.Bundle;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;

/**
 * The rules of account trading: what buyers and sellers must know.
 */
public class TransactionInstructionsFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_transaction_instructions;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The rules are in the layout; nothing is requested.
        initActionBackBarAndTitle(getS(R.string.jiaoyixuzhi));
    }
}
