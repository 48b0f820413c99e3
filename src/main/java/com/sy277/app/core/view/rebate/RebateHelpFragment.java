package com.sy277.app.core.view.rebate;

import android.os.Bundle;
import android.widget.TextView;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;

/**
 * Rebate help: type 1 is the guide to requesting a rebate, type 2 the common problems (all, or the
 * one at a position when RebateHelpDialog opens it on a problem).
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

    /** The help page of a type (RebateHelpDialog's name for newInstance). */
    public static RebateHelpFragment o(int type) {
        return newInstance(type);
    }

    /** The help page of a type, on the problem at this position of the dialog's list. */
    public static RebateHelpFragment p(int type, int position) {
        RebateHelpFragment fragment = newInstance(type);
        // The bundle is the one newInstance set, so getArguments() is not null here.
        fragment.getArguments().putInt("position", position);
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
            // Without arguments, type stays 0 and the guide is shown.
            type = getArguments().getInt("type");
        }
        TextView contentText = (TextView) findViewById(R.id.tv_content);
        if (type == 2) {
            initActionBackBarAndTitle(getS(R.string.changjianwenti));
            // the problems are separated by blank lines, in the order of the dialog's list
            String[] problems = getS(R.string.fanlichangjianwenti).split("\n\n");
            // A missing position gives -1, which shows every problem.
            int position = getArguments() == null ? -1 : getArguments().getInt("position", -1);
            // A position outside the list also shows the whole text. With 3 problems, position 3
            // shows all of them.
            contentText.setText(position >= 0 && position < problems.length
                    ? problems[position] : getS(R.string.fanlichangjianwenti));
        } else {
            // Any type other than 2 shows the guide.
            initActionBackBarAndTitle(getS(R.string.shengqiangonglue));
            contentText.setText(R.string.fanlishenqingzhinan);
        }
    }
}
