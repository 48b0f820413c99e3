package com.jcodecraeer.xrecyclerview.adapter;

/**
 * Maps an item to the index of its holder type. The index for a given position and data must be
 * the same on every call.
 */
public interface Chain<T> {
    /**
     * 返回Holder的型索引0，1，2.。。。。。
     *
     * @param position   item position
     * @param t          data
     **/
    int indexItem(int position, T t);
}
