/*
 * Writes DownBeanVo objects into ObjectBox through the native cursor, splitting the fields across
 * three collect calls. The first call opens the write with PUT_FLAG_FIRST. The middle call adds
 * more fields with flags 0. The last call closes it with PUT_FLAG_COMPLETE and returns the
 * assigned id. The calls must keep this order, because the record is only finished and given its
 * id on the final call.
 */
package com.sy277.app.download;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DownBeanVoCursor extends Cursor<DownBeanVo> {
    /**
     * Property ids come from DownBeanVo_. They are resolved once here so put does not look them up
     * on every call.
     */
    private static final DownBeanVo_.DownBeanVoIdGetter ID_GETTER = DownBeanVo_.__ID_GETTER;

    private final static int __ID_gameName = DownBeanVo_.gameName.id;
    private final static int __ID_gameIcon = DownBeanVo_.gameIcon.id;
    private final static int __ID_url = DownBeanVo_.url.id;
    private final static int __ID_path = DownBeanVo_.path.id;
    private final static int __ID_packageName = DownBeanVo_.packageName.id;
    private final static int __ID_game_id = DownBeanVo_.game_id.id;
    private final static int __ID_taskId = DownBeanVo_.taskId.id;
    private final static int __ID_state = DownBeanVo_.state.id;
    private final static int __ID_progress = DownBeanVo_.progress.id;
    private final static int __ID_max = DownBeanVo_.max.id;
    private final static int __ID_gameType = DownBeanVo_.gameType.id;
    private final static int __ID_need_split_apk = DownBeanVo_.need_split_apk.id;
    private final static int __ID_isManager = DownBeanVo_.isManager.id;


    public DownBeanVoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownBeanVo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownBeanVo entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public long put(DownBeanVo entity) {
        String gameName = entity.gameName;
        // If a string is null, its id is replaced with 0 so the native write skips it. For
        // example, a task with no url sends 0 in place of __ID_url.
        int __id1 = gameName != null ? __ID_gameName : 0;
        String gameIcon = entity.gameIcon;
        int __id2 = gameIcon != null ? __ID_gameIcon : 0;
        String url = entity.url;
        int __id3 = url != null ? __ID_url : 0;
        String path = entity.path;
        int __id4 = path != null ? __ID_path : 0;

        // Sends the first four strings and passes 0 as the id, since the id is only supplied on
        // the final call.
        collect400000(
                cursor, 0, PUT_FLAG_FIRST,
                __id1, gameName, __id2, gameIcon,
                __id3, url, __id4, path
        );


        String packageName = entity.packageName;
        int __id6 = packageName != null ? __ID_packageName : 0;
        String game_id = entity.game_id;
        int __id7 = game_id != null ? __ID_game_id : 0;

        // Sends the other two strings along with the long and int fields. Unused slots carry id 0,
        // and flags 0 marks this as a middle part of the write.
        collect313311(
                cursor, 0, 0,
                __id6, packageName, __id7, game_id,
                0, null, 0, null,
                __ID_taskId, entity.taskId,
                __ID_progress, entity.progress,
                __ID_max, entity.max,
                __ID_state, entity.state,
                __ID_gameType, entity.gameType,
                __ID_need_split_apk, entity.need_split_apk,
                0, 0.0F,
                0, 0.0
        );


        // The boolean isManager is stored as a long, 1 or 0. This call passes entity.id, so an id
        // of 0 inserts a new record and a nonzero id updates an existing one.
        long __assignedId = collect004000(cursor, entity.id,
                PUT_FLAG_COMPLETE,
                __ID_isManager, entity.isManager() ? 1L : 0L,
                0, 0L, 0, 0L, 0, 0L
        );


        // Copying the assigned id back lets a later update put find the same record.
        entity.id = __assignedId;
        return __assignedId;
    }



    /**
     * Created through DownBeanVo_.__CURSOR_FACTORY. It gives each transaction its own cursor.
     */
    static final class Factory implements CursorFactory<DownBeanVo> {
        @Override
        public Cursor<DownBeanVo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownBeanVoCursor(tx, cursor, boxStore);
        }
    }
}
