/*
 * Child rebate page typed to RebateViewModel that supplies only its layout, returning 0 as content
 * id and null as state event key.
 */
package com.sy277.app.core.view.rebate;

import com.bd91wan.lysy.R;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.vm.rebate.RebateViewModel;

public class RebateChildFragment extends BaseFragment<RebateViewModel> {
    @Override
    public int getContentResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_apply_child;
    }

    @Override
    public Object getStateEventKey() {
        return null;
    }
}
