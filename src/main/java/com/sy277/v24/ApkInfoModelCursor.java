/*
 * ObjectBox cursor that writes ApkInfoModel objects: put packs the id, the pn string and the int
 * gameId into one collect call and stores the returned id back on the entity. Property ids and the
 * id getter come from ApkInfoModel_, whose cursor factory uses the nested Factory.
 */
package com.sy277.v24;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ApkInfoModelCursor extends Cursor<ApkInfoModel> {
    private static final ApkInfoModel_.ApkInfoModelIdGetter ID_GETTER = ApkInfoModel_.__ID_GETTER;

    private static final int __ID_pn = ApkInfoModel_.pn.id;
    private static final int __ID_gameId = ApkInfoModel_.gameId.id;

    public ApkInfoModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ApkInfoModel_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ApkInfoModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ApkInfoModel entity) {
        String pn = entity.getPn();
        // Property id 0 marks a slot as unused, so a null pn is sent as an empty slot rather than
        // as a value.
        int __id3 = pn != null ? __ID_pn : 0;

        // Only pn and gameId carry ids; every other string, long, int, float and double slot is
        // passed as id 0 with an empty value.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id3, pn, 0, null, 0, null, 0, null, __ID_gameId, entity.getGameId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The returned id is written back so the entity holds the id it was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ApkInfoModel> {
        @Override
        public Cursor<ApkInfoModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ApkInfoModelCursor(tx, cursor, boxStore);
        }
    }
}
