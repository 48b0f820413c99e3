/*
 * A list of arbitrary objects that behaves exactly as ArrayList, with each of its three
 * constructors passing straight through.
 */
package com.sy277.app.model.list;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;

public class ItemData extends ArrayList<Object> {
    public ItemData() {
    }

    public ItemData(int initialCapacity) {
        super(initialCapacity);
    }

    public ItemData(@NonNull Collection<?> c) {
        super(c);
    }

}
