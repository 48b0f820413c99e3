/*
 * Callback that picks, from an item's position and data, the VHolder subclass that should render
 * that item.
 */
package com.jcodecraeer.xrecyclerview.adapter;

import com.sy277.app.base.holder.VHolder;

public interface OneToMany<T> {
    /**
     * 添加多类型
     * return 要添加的holder的Class
     * */
    Class<? extends VHolder<T, ?>> onItemView(int position,T t);
}
