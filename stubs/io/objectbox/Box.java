/*
 * Unlike ObjectBox's public Box, it adds find, count and remove methods that take an SQL where
 * clause with ? arguments, and every read answers through an SQL query on the store's database.
 */
package io.objectbox;

import android.database.sqlite.SQLiteDatabase;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ObjectBox's Box (io.objectbox); see BoxStore for why ObjectBox is stood in. Puts, gets,
 * queries and removes the entities of one class in its SQLite table. A put goes through the generated
 * cursor; reading makes the entity with its no-argument constructor and sets each property's field (the
 * Property's name) from its column, as ObjectBox's native code does.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final String table;
    private final Map<String, Field> fields = new HashMap<>();

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
        this.table = "`" + info.getDbName() + "`";
    }

    public long put(T entity) {
        SQLiteDatabase db = store.database();
        db.beginTransaction();
        try {
            long id = putInTransaction(entity);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    public void put(Collection<T> entities) {
        SQLiteDatabase db = store.database();
        db.beginTransaction();
        try {
            for (T entity : entities) {
                putInTransaction(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public T get(long id) {
        List<T> found = find(idColumn() + " = ?", new String[]{String.valueOf(id)}, null, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<T> getAll() {
        return find(null, null, null, -1);
    }

    public boolean remove(long id) {
        return remove(idColumn() + " = ?", new String[]{String.valueOf(id)}) > 0;
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }

    public QueryBuilder<T> query(QueryCondition<T> condition) {
        return new QueryBuilder<>(this, condition);
    }

    /** The entities matching where (all if null), in orderBy then id order, at most limit (-1: all). */
    @Internal
    public List<T> find(String where, String[] args, String orderBy, int limit) {
        String order = orderBy == null ? idColumn() : orderBy + ", " + idColumn();
        List<T> found = new ArrayList<>();
        try (android.database.Cursor c = store.database().query(table, null, where, args, null, null, order,
                limit < 0 ? null : String.valueOf(limit))) {
            while (c.moveToNext()) {
                found.add(read(c));
            }
        }
        return found;
    }

    @Internal
    public long count(String where, String[] args) {
        try (android.database.Cursor c = store.database().rawQuery(
                "SELECT COUNT(*) FROM " + table + (where == null ? "" : " WHERE " + where), args)) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    @Internal
    public long remove(String where, String[] args) {
        return store.database().delete(table, where, args);
    }

    private long putInTransaction(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), Cursor.newHandle(), store);
        try {
            return cursor.put(entity);
        } finally {
            cursor.close();
        }
    }

    private String idColumn() {
        return "`" + info.getIdProperty().dbName + "`";
    }

    private T read(android.database.Cursor c) {
        T entity;
        try {
            // A no-argument constructor is required here, private allowed; ObjectBox can also
            // build entities through an all-properties constructor.
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                int column = c.getColumnIndex(property.dbName);
                if (column >= 0) {
                    setField(field(property.name), entity, c, column);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read a " + info.getEntityClass().getName(), e);
        }
        return entity;
    }

    private Field field(String name) throws NoSuchFieldException {
        Field field = fields.get(name);
        if (field == null) {
            for (Class<?> type = info.getEntityClass(); type != null && field == null; type = type.getSuperclass()) {
                try {
                    field = type.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) throw new NoSuchFieldException(name);
            field.setAccessible(true);
            fields.put(name, field);
        }
        return field;
    }

    private static void setField(Field field, Object entity, android.database.Cursor c, int column)
            throws IllegalAccessException {
        Class<?> type = field.getType();
        boolean isNull = c.isNull(column);
        if (type == long.class) {
            field.setLong(entity, c.getLong(column));
        } else if (type == int.class) {
            field.setInt(entity, c.getInt(column));
        } else if (type == boolean.class) {
            field.setBoolean(entity, c.getLong(column) != 0);
        } else if (type == float.class) {
            field.setFloat(entity, c.getFloat(column));
        } else if (type == double.class) {
            field.setDouble(entity, c.getDouble(column));
        } else if (type == String.class) {
            field.set(entity, c.getString(column));
        } else if (type == byte[].class) {
            field.set(entity, c.getBlob(column));
        } else if (type == Long.class) {
            field.set(entity, isNull ? null : c.getLong(column));
        } else if (type == Integer.class) {
            field.set(entity, isNull ? null : c.getInt(column));
        } else if (type == Boolean.class) {
            field.set(entity, isNull ? null : c.getLong(column) != 0);
        } else {
            // Only the field types above are read back; others such as short, char or Date fail
            // here, though ObjectBox stores them.
            throw new IllegalStateException("property type " + type + " of " + field.getName() + " is not stored");
        }
    }
}
