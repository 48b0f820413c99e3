/*
 * Describes NoSplitApkModel to ObjectBox: its name, entity id 4, an id property and an int gameId,
 * plus the id getter and the cursor factory. NoSplitApkModelCursor reads __ID_GETTER and gameId's
 * property id from here, and each interface getter returns one of these static fields.
 */
package com.sy277.v24;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NoSplitApkModel_ implements EntityInfo<NoSplitApkModel> {

    public static final String __DB_NAME = "NoSplitApkModel";

    public static final int __ENTITY_ID = 4;

    public static final Class<NoSplitApkModel> __ENTITY_CLASS = NoSplitApkModel.class;

    public static final String __ENTITY_NAME = "NoSplitApkModel";

    /**
     * NoSplitApkModelCursor.Factory creates a new NoSplitApkModelCursor for each call.
     */
    public static final CursorFactory<NoSplitApkModel> __CURSOR_FACTORY = new NoSplitApkModelCursor.Factory();

    static final NoSplitApkModelIdGetter __ID_GETTER = new NoSplitApkModelIdGetter();

    /**
     * Static fields are set up in the order they appear; this line must come before the Property
     * fields that take __INSTANCE, or they would get null.
     */
    public final static NoSplitApkModel_ __INSTANCE = new NoSplitApkModel_();

    /**
     * Ordinal 0, property id 1, marked as the id property by the true flag.
     */
    public final static Property<NoSplitApkModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property id 2 is the value NoSplitApkModelCursor caches as __ID_gameId.
     */
    public final static Property<NoSplitApkModel> gameId = new Property<>(__INSTANCE, 1, 2, int.class, "gameId");

    @SuppressWarnings("unchecked")
    public final static Property<NoSplitApkModel>[] __ALL_PROPERTIES = new Property[]{id, gameId};

    public final static Property<NoSplitApkModel> __ID_PROPERTY = id;


    @Override
    public Class<NoSplitApkModel> getEntityClass() {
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

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<NoSplitApkModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<NoSplitApkModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<NoSplitApkModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<NoSplitApkModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity through getId.
     */
    static final class NoSplitApkModelIdGetter implements IdGetter<NoSplitApkModel> {
        @Override
        public long getId(NoSplitApkModel object) {
            return object.getId();
        }
    }
}
