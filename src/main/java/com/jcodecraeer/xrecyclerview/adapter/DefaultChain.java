/*
 * Chain that maps every item, whatever its position or data, to holder type index 0.
 */
package com.jcodecraeer.xrecyclerview.adapter;

public class DefaultChain<T> implements Chain<T> {
    @Override
    public int indexItem(int position, T t) {
        return 0;
    }
}
