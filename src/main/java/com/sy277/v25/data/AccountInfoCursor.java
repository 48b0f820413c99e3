/*
 * ObjectBox cursor that writes AccountInfo objects: put packs the name string, the long lastTime
 * and the boolean isMobile into one collect call with the id. It then stores the returned id back
 * on the entity. Property ids come from AccountInfo_, whose cursor factory uses the nested
 * Factory.
 */
package com.sy277.v25.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class AccountInfoCursor extends Cursor<AccountInfo> {
    private static final AccountInfo_.AccountInfoIdGetter ID_GETTER = AccountInfo_.__ID_GETTER;

    private static final int __ID_name = AccountInfo_.name.id;
    private static final int __ID_isMobile = AccountInfo_.isMobile.id;
    private static final int __ID_lastTime = AccountInfo_.lastTime.id;

    public AccountInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AccountInfo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AccountInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(AccountInfo entity) {
        String name = entity.getName();
        // Property id 0 marks the string slot as unused, so a null name is not written as a value.
        int __id1 = name != null ? __ID_name : 0;

        // lastTime and isMobile take the two long slots, with the boolean sent as 1L for true and
        // 0L for false; all other slots are passed as id 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, name, 0, null, 0, null, 0, null, __ID_lastTime, entity.getLastTime(), __ID_isMobile, entity.isMobile() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Keeps the entity holding the id it was stored under.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<AccountInfo> {
        @Override
        public Cursor<AccountInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AccountInfoCursor(tx, cursor, boxStore);
        }
    }
}
