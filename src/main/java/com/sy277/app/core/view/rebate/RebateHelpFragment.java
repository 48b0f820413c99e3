package com.sy277.app.core.view.rebate;

import android.os.Bundle;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;

/**
 * Rebate help: type 1 is the guide to requesting a rebate, type 2 the common problems.
 */
public class RebateHelpFragment extends BaseFragment {

    private int type;

    public static RebateHelpFragment newInstance(int type) {
        RebateHelpFragment fragment = new RebateHelpFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_rebate_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        TextView contentText = (TextView) findViewById(R.id.tv_content);
        if (type == 2) {
            initActionBackBarAndTitle(getS(R.string.changjianwenti));
            contentText.setText(R.string.fanlichangjianwenti);
        } else {
            initActionBackBarAndTitle(getS(R.string.shengqiangonglue));
            contentText.setText(R.string.fanlishenqingzhinan);
        }
    }
}
