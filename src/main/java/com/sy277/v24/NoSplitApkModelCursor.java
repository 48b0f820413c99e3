/*
 * ObjectBox cursor for NoSplitApkModel, whose only stored field besides the id is the int gameId.
 * put sends both in one collect call and writes the returned id back onto the entity. The nested
 * Factory is the cursor factory that NoSplitApkModel_ hands out.
 */
package com.sy277.v24;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class NoSplitApkModelCursor extends Cursor<NoSplitApkModel> {
    private static final NoSplitApkModel_.NoSplitApkModelIdGetter ID_GETTER = NoSplitApkModel_.__ID_GETTER;

    private static final int __ID_gameId = NoSplitApkModel_.gameId.id;

    public NoSplitApkModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoSplitApkModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(NoSplitApkModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(NoSplitApkModel entity) {
        // gameId fills one long slot and the other two long slots are passed as id 0 with value
        // 0L, so they are unused.
        long __assignedId = collect004000(cursor, entity.getId(), 3, __ID_gameId, entity.getGameId(), 0, 0L, 0, 0L, 0, 0L);
        // Keeps the entity holding the id it was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<NoSplitApkModel> {
        @Override
        public Cursor<NoSplitApkModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NoSplitApkModelCursor(tx, cursor, boxStore);
        }
    }
}
