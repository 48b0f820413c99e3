package io.objectbox;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for ObjectBox's BoxStore (io.objectbox). objectbox-java is served, but its native library
 * only for x86-64, and the app opens its store at start, so on Arm machines nothing would run. This
 * stand-in keeps the entities in the application's SQLite database "objectbox" (android.database.sqlite):
 * one table per entity (its stored name), one column per property (id as the primary key), so that the
 * generated *_ and *Cursor classes work unchanged. Tables and new columns are made when the store opens.
 */
public class BoxStore {
    /**
     * The database stays open for the store's whole life. This stub has no close(), unlike
     * ObjectBox's BoxStore.
     */
    private final SQLiteDatabase database;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(Context context, Map<Class<?>, EntityInfo<?>> entities) {
        this.database = context.openOrCreateDatabase("objectbox", Context.MODE_PRIVATE, null);
        this.entities = new HashMap<>(entities);
        for (EntityInfo<?> info : entities.values()) {
            createTable(info);
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
            if (info == null) throw new IllegalArgumentException(entityClass + " is not an entity of this store");
            box = new Box<>(this, info);
            boxes.put(entityClass, box);
        }
        return box;
    }

    SQLiteDatabase database() {
        return database;
    }

    private void createTable(EntityInfo<?> info) {
        String table = "`" + info.getDbName() + "`";
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        Property<?>[] properties = info.getAllProperties();
        for (int i = 0; i < properties.length; i++) {
            if (i > 0) create.append(", ");
            create.append(columnDefinition(properties[i]));
        }
        database.execSQL(create.append(')').toString());

        Set<String> existing = new HashSet<>();
        try (android.database.Cursor c = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                existing.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
        }
        for (Property<?> property : properties) {
            if (!existing.contains(property.dbName)) {
                database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + columnDefinition(property));
            }
        }
    }

    private static String columnDefinition(Property<?> property) {
        String column = "`" + property.dbName + "`";
        if (property.isId) return column + " INTEGER PRIMARY KEY AUTOINCREMENT";
        Class<?> type = property.type;
        if (type == String.class) return column + " TEXT";
        if (type == byte[].class) return column + " BLOB";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return column + " REAL";
        }
        return column + " INTEGER";
    }
}
