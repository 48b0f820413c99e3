/*
 * Writes SearchGameVo objects into ObjectBox's native store. One collect call sends all non-id
 * fields, and the id the store assigns is then copied back onto the object. The Factory makes a
 * cursor for each transaction that the box opens, using the property ids taken from SearchGameVo_.
 */
package com.sy277.app.db.table.search;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SearchGameVoCursor extends Cursor<SearchGameVo> {


    /**
     * Cached so getId reads the entity's id field without another lookup.
     */
    private static final SearchGameVo_.SearchGameVoIdGetter ID_GETTER = SearchGameVo_.__ID_GETTER;

    /**
     * These are model property ids, not field positions. For example, game_type has ordinal 3 but
     * id 7.
     */
    private final static int __ID_gameid = SearchGameVo_.gameid.id;
    private final static int __ID_gamename = SearchGameVo_.gamename.id;
    private final static int __ID_game_type = SearchGameVo_.game_type.id;
    private final static int __ID_add_time = SearchGameVo_.add_time.id;
    private final static int __ID_search_type = SearchGameVo_.search_type.id;

    public SearchGameVoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SearchGameVo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SearchGameVo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SearchGameVo entity) {
        String gamename = entity.gamename;
        // A null string is sent with property id 0, which leaves that slot out of the write.
        int __id3 = gamename != null ? __ID_gamename : 0;

        // single collect call: both first and complete
        long __assignedId = collect313311(cursor, entity.id,
                PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id3, gamename,
                0, null, 0, null,
                0, null,
                __ID_add_time, entity.add_time,
                __ID_gameid, entity.gameid,
                __ID_game_type, entity.game_type,
                __ID_search_type, entity.search_type,
                0, 0, 0, 0, 0, 0.0F, 0, 0.0);

        // Copying the assigned id back means a later put of the same object updates its record
        // instead of inserting a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SearchGameVo> {
        @Override
        public Cursor<SearchGameVo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SearchGameVoCursor(tx, cursor, boxStore);
        }
    }
}
