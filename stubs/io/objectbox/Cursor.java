/*
 * The collect calls are plain Java here, keeping values in a per-cursor map until the completing
 * call writes the row, where ObjectBox passes them to native code; only three of ObjectBox's
 * collect signatures exist.
 */
package io.objectbox;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for ObjectBox's Cursor (io.objectbox); see BoxStore for why ObjectBox is stood in. The
 * generated *Cursor classes write an entity through one or more collect calls (property id and value
 * pairs, an id of 0 skips the slot): the call flagged PUT_FLAG_FIRST starts the row, the one flagged
 * PUT_FLAG_COMPLETE writes it into the entity's SQLite table (a new row for key 0, else the row of that
 * id, replaced whole) and returns its id. The cursor handle ties the static calls to this cursor.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private final Map<Integer, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    @Override
    public void close() {
        // Only unregisters the handle, so later collect calls with it fail; there is no native
        // cursor or transaction to release or commit, as Box commits the SQLite transaction
        // itself.
        OPEN.remove(cursor);
    }

    static long newHandle() {
        return NEXT_HANDLE.getAndIncrement();
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3,
                                        int idInt1, int valueInt1, int idInt2, int valueInt2,
                                        int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = begin(cursor, flags);
        c.collect(idStr1, valueStr1);
        c.collect(idStr2, valueStr2);
        c.collect(idStr3, valueStr3);
        c.collect(idBA1, valueBA1);
        c.collect(idLong1, valueLong1);
        c.collect(idLong2, valueLong2);
        c.collect(idLong3, valueLong3);
        c.collect(idInt1, (long) valueInt1);
        c.collect(idInt2, (long) valueInt2);
        c.collect(idInt3, (long) valueInt3);
        c.collect(idFloat1, (double) valueFloat1);
        c.collect(idDouble1, valueDouble1);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = begin(cursor, flags);
        c.collect(idStr1, valueStr1);
        c.collect(idStr2, valueStr2);
        c.collect(idStr3, valueStr3);
        c.collect(idStr4, valueStr4);
        return c.end(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        Cursor<?> c = begin(cursor, flags);
        c.collect(idLong1, valueLong1);
        c.collect(idLong2, valueLong2);
        c.collect(idLong3, valueLong3);
        c.collect(idLong4, valueLong4);
        return c.end(keyIfComplete, flags);
    }

    private static Cursor<?> begin(long cursor, int flags) {
        Cursor<?> c = OPEN.get(cursor);
        if (c == null) throw new IllegalStateException("cursor " + cursor + " is closed");
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.row.clear();
        }
        return c;
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0) {
            row.put(propertyId, value);
        }
    }

    private long end(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        ContentValues values = new ContentValues();
        for (Property<T> property : entityInfo.getAllProperties()) {
            if (property.isId) continue;
            Object value = row.get(property.id);
            if (value == null) {
                values.putNull(property.dbName);
            } else if (value instanceof String) {
                values.put(property.dbName, (String) value);
            } else if (value instanceof byte[]) {
                values.put(property.dbName, (byte[]) value);
            } else if (value instanceof Double) {
                values.put(property.dbName, (Double) value);
            } else {
                values.put(property.dbName, (Long) value);
            }
        }
        row.clear();
        SQLiteDatabase db = boxStore.database();
        String table = entityInfo.getDbName();
        if (keyIfComplete == 0) {
            return db.insertOrThrow(table, null, values);
        }
        values.put(entityInfo.getIdProperty().dbName, keyIfComplete);
        db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return keyIfComplete;
    }
}
