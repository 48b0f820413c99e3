package mapper;

import java.util.ArrayList;
import java.util.List;

import binder.ItemBinder;

/**
 * The item classes of an adapter and the binder of each; an item class's view type is its
 * registration index.
 */
public class BinderMapper {
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemBinder> binders = new ArrayList<>();

    /**
     * Registering a class again replaces its binder.
     */
    public void register(Class<?> type, ItemBinder binder) {
        int index = classes.indexOf(type);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(type);
            binders.add(binder);
        }
    }

    /**
     * View type of an item class: its own registration, else that of the nearest registered
     * superclass or interface.
     */
    public int getItemType(Class<?> type) {
        int index = classes.indexOf(type);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(type)) {
                return i;
            }
        }
        throw new IllegalStateException("No binder registered for " + type.getName());
    }

    public ItemBinder getBinder(int viewType) {
        return binders.get(viewType);
    }
}
