/*
 * Describes the DownBeanVo entity to ObjectBox: its name, its model id, its fourteen properties,
 * its id getter and the factory that makes the writing cursor. DownDbHelper uses the Property
 * fields to build queries on taskId and game_id, and the cursor uses them to get each property id.
 * Static fields initialise in declaration order, so __INSTANCE exists before any Property refers
 * to it, and __ALL_PROPERTIES is built after all fourteen.
 */
package com.sy277.app.download;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DownBeanVo_ implements EntityInfo<DownBeanVo> {
    // region Internal API
    public final static String __DB_NAME = "DownBeanVo";

    /**
     * The model's entity id, distinct from SearchGameVo's id of 2 in the same store.
     */
    public final static int __ENTITY_ID = 3;

    public final static String __ENTITY_NAME = "DownBeanVo";

    public final static Class<DownBeanVo> __ENTITY_CLASS = DownBeanVo.class;

    /**
     * Built while the class initialises. The box calls it each time it needs a DownBeanVoCursor.
     */
    public final static CursorFactory<DownBeanVo> __CURSOR_FACTORY = new DownBeanVoCursor.Factory();

    /**
     * Package-private, so DownBeanVoCursor can reuse this getter.
     */
    final static DownBeanVoIdGetter __ID_GETTER = new DownBeanVoIdGetter();

    /**
     * Has to come before the Property fields below, because each one takes it as its owner.
     */
    public final static DownBeanVo_ __INSTANCE = new DownBeanVo_();

    /**
     * The second and third arguments are the ordinal and the property id. Here each id is the
     * ordinal plus one, for example ordinal 7 has id 8 for taskId.
     */
    public final static io.objectbox.Property<DownBeanVo> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The shorter constructor leaves out the id flag and the database name.
     */
    public final static io.objectbox.Property<DownBeanVo> gameName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "gameName");
    public final static io.objectbox.Property<DownBeanVo> gameIcon = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "gameIcon");
    public final static io.objectbox.Property<DownBeanVo> url = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "url");
    public final static io.objectbox.Property<DownBeanVo> path = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "path");
    public final static io.objectbox.Property<DownBeanVo> packageName = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "packageName");
    /**
     * The database name gameId differs from the Java field name game_id. Queries still go through
     * this Property.
     */
    public final static io.objectbox.Property<DownBeanVo> game_id = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "game_id", false, "gameId");
    public final static io.objectbox.Property<DownBeanVo> taskId = new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "taskId");
    public final static io.objectbox.Property<DownBeanVo> state = new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "state");
    public final static io.objectbox.Property<DownBeanVo> progress = new io.objectbox.Property<>(__INSTANCE, 9, 10, long.class, "progress");
    public final static io.objectbox.Property<DownBeanVo> max = new io.objectbox.Property<>(__INSTANCE, 10, 11, long.class, "max");
    public final static io.objectbox.Property<DownBeanVo> gameType = new io.objectbox.Property<>(__INSTANCE, 11, 12, int.class, "gameType");
    public final static io.objectbox.Property<DownBeanVo> need_split_apk = new io.objectbox.Property<>(__INSTANCE, 12, 13, int.class, "need_split_apk", false, "needSplitApk");
    /**
     * The boolean field is stored as 1 or 0 by the cursor's put.
     */
    public final static io.objectbox.Property<DownBeanVo> isManager = new io.objectbox.Property<>(__INSTANCE, 13, 14, boolean.class, "isManager");


    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DownBeanVo>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            gameName,
            gameIcon,
            url,
            path,
            packageName,
            game_id,
            taskId,
            state,
            progress,
            max,
            gameType,
            need_split_apk,
            isManager
    };

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DownBeanVo> __ID_PROPERTY = id;

    @Override
    public io.objectbox.Property<DownBeanVo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DownBeanVo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DownBeanVo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DownBeanVo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownBeanVo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the public id field. It is 0 for an object that has never been stored.
     */
    static final class DownBeanVoIdGetter implements IdGetter<DownBeanVo> {
        @Override
        public long getId(DownBeanVo object) {
            return object.id;
        }
    }
    // endregion


}
