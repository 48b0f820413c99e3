/*
 * Base holder for complex data that inflates a layout named by the subclass and lets the subclass
 * wrap the inflated view in its own view holder type. The context given to the constructor stays
 * available to subclasses through mContext.
 */
package com.jcodecraeer.xrecyclerview.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sy277.app.base.holder.AbsHolder;
import com.sy277.app.base.holder.VHolder;

/**
 * 处理复杂数据的holder
 * */

public abstract class AbsItemHolder<T,VH extends AbsHolder> extends VHolder<T,VH>{
    protected Context mContext;
    public AbsItemHolder(Context context) {
        this.mContext=context;
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the view the parent's layout params
        // without attaching it to the parent.
        return createViewHolder(layoutInflater.inflate(getLayoutResId(),parent,false));
    }

    public abstract int getLayoutResId();

    public abstract VH createViewHolder(View view);
}
