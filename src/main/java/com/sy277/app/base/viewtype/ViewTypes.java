/*
 * Registry pairing item classes with their holders in two parallel lists, so a class's index
 * serves as its view type and getItemView maps it back.
 */
package com.sy277.app.base.viewtype;

import com.sy277.app.base.holder.VHolder;

import java.util.ArrayList;
import java.util.List;

public class ViewTypes {
    private final List<Class<?>> classes = new ArrayList<>();// Class[1,2,3,4,....]
    private final List<VHolder<?, ?>> vHolders = new ArrayList<>();// ItemHolder[1,2,3,4,....]

    public <T> void save(Class<? extends T> clazz, VHolder<T,?> bind) {
        classes.add(clazz);
        vHolders.add(bind);
    }

    public int size(){
        return classes.size();
    }


    /**
     * Only the first registration of a class is found; unregistered classes give -1.
     */
    public int getClassIndexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index != -1)
            return index;
        else
            return -1;
    }

    public VHolder<?,?> getItemView( int  ViewTypes){
        return  vHolders.get(ViewTypes);
    }
}
