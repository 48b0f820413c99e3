package com.sy277.app.base.holder;

import android.content.Context;

import com.sy277.app.base.BaseActivity;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.data.model.jump.AppJumpInfoBean;

public abstract class BaseItemHolder<T,VH extends AbsHolder> extends AbsItemHolder<T,VH>{
    public BaseItemHolder(Context context){
        super(context);
    }

    /**
     * Builds the jump info from a type and params, then dispatches it like the overload below.
     */
    protected void appJump(String jumpType, AppBaseJumpInfoBean.ParamBean param){
        AppJumpInfoBean jumpInfo = new AppJumpInfoBean(jumpType,param);
        // Without a fragment the jump is silently dropped; its activity must be a BaseActivity.
        if(_mFragment!=null){
            AppJumpAction appJump = new AppJumpAction((BaseActivity) _mFragment.getActivity());
            appJump.jumpAction(jumpInfo);
        }
    }

    protected void appJump(AppBaseJumpInfoBean jumpInfo){
        if(_mFragment!=null){
            AppJumpAction appJump = new AppJumpAction((BaseActivity) _mFragment.getActivity());
            appJump.jumpAction(jumpInfo);
        }
    }
}
