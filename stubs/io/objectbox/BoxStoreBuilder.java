package io.objectbox;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for ObjectBox's BoxStoreBuilder (io.objectbox); see BoxStore for why ObjectBox is stood in.
 * Collects the entities (the generated *_ classes' __INSTANCE) and the Android context, and opens the
 * store.
 */
public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();
    private Context context;

    public BoxStoreBuilder() {
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = ((Context) context).getApplicationContext();
        return this;
    }

    public BoxStore build() {
        if (context == null) throw new IllegalStateException("androidContext() must be given");
        return new BoxStore(context, entities);
    }
}
