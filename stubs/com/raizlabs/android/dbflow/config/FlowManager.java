package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config), which the registry does not
 * serve: finds the model adapter of a table class and the database it belongs to. A ModelAdapter
 * registers here when it is made for its DatabaseDefinition.
 */
public class FlowManager {
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();
    private static final Map<Class<?>, DatabaseDefinition> DATABASES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) ADAPTERS.get(modelClass);
        // DBFlow throws InvalidDBConfiguration for an unregistered class, while this stub throws
        // IllegalArgumentException, here and below.
        if (adapter == null) throw new IllegalArgumentException("no table for " + modelClass.getName());
        return adapter;
    }

    public static synchronized DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = DATABASES.get(table);
        if (database == null) throw new IllegalArgumentException("no database for " + table.getName());
        return database;
    }

    static synchronized void register(ModelAdapter<?> adapter, DatabaseDefinition database) {
        ADAPTERS.put(adapter.getModelClass(), adapter);
        DATABASES.put(adapter.getModelClass(), database);
    }
}
