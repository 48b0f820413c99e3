package com.sy277.app.base.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sy277.app.base.BaseActivity;
import com.sy277.app.base.BaseFragment;
import com.sy277.app.core.AppJumpAction;
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean;
import com.sy277.app.core.data.model.jump.AppJumpInfoBean;

public abstract class BaseItemHolder<T,VH extends AbsHolder> extends AbsItemHolder<T,VH>{
    /**
     * The same context as mContext, under the name many holders read it by.
     */
    protected Context context;
    /**
     * The owning fragment, set by initFragment from the view's tags; null when none was
     * registered.
     */
    protected BaseFragment mFragment;
    /**
     * The owning fragment again, under the name other holders read it by.
     */
    protected BaseFragment fragment;
    /**
     * The owning fragment under the name the trade holders read it by.
     */
    protected BaseFragment hostFragment;

    public BaseItemHolder(Context context){
        super(context);
        this.context = context;
    }

    @Override
    protected void initView(View itemView){
        super.initView(itemView);
        initFragment(itemView);
    }

    protected void initFragment(View itemView){
        mFragment = _mFragment;
        fragment = _mFragment;
        bindFragment(itemView);
    }

    /** Where holders read more of the view's tags (the owning fragment is set before it runs). */
    protected void bindFragment(View itemView){
        hostFragment = _mFragment;
    }

    /**
     * Layout of the item; a holder overrides either this or getLayoutResId.
     */
    public int getLayoutId(){
        return 0;
    }

    @Override
    public int getLayoutResId(){
        return getLayoutId();
    }

    protected String getString(int resId){
        return mContext.getString(resId);
    }

    protected String getStr(int resId){
        return mContext.getString(resId);
    }

    /**
     * The list position of the item being bound to holder (set by the adapter before each bind).
     */
    protected int getPosition(VH holder){
        return position;
    }

    /**
     * Binding entry of holders that bind in bindItem; holders that override bindData or
     * onBindViewHolder bind there instead.
     */

    protected void bindData(VH holder, T item){
        bindItem(holder, item);
    }

    @Override
    protected void onBindViewHolder(VH holder, T item){
        bindData(holder, item);
    }

    protected void bindItem(VH holder, T item){
        bindViewHolder(holder, item);
    }

    protected void bindViewHolder(VH holder, T item){
        bind(holder, item);
    }

    protected void bind(VH holder, T item){
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder){
        recycleItem((VH) holder);
    }

    /** Runs when the row's view is recycled, before it shows another item. */
    public void recycleItem(VH holder){
    }

    public String getStringRes(int resId){
        return getS(resId);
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

    /** The jump info as the JSON that BannerVo.getJumpInfo gives. */
    protected void appJump(String jumpInfoJson){
        appJump(new com.google.gson.Gson().fromJson(jumpInfoJson, AppBaseJumpInfoBean.class));
    }

    protected void appJump(AppBaseJumpInfoBean jumpInfo){
        if(_mFragment!=null){
            AppJumpAction appJump = new AppJumpAction((BaseActivity) _mFragment.getActivity());
            appJump.jumpAction(jumpInfo);
        }
    }
}
