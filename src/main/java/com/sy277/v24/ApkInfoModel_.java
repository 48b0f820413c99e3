/*
 * Describes ApkInfoModel to ObjectBox: its name, entity id 5, its three properties, and how to
 * read an id and build a cursor. ApkInfoModelCursor reads __ID_GETTER and the property ids from
 * here. Each interface getter returns one of the static fields.
 */
package com.sy277.v24;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ApkInfoModel_ implements EntityInfo<ApkInfoModel> {

    public static final String __DB_NAME = "ApkInfoModel";

    public static final int __ENTITY_ID = 5;

    public static final Class<ApkInfoModel> __ENTITY_CLASS = ApkInfoModel.class;

    public static final String __ENTITY_NAME = "ApkInfoModel";

    /**
     * ApkInfoModelCursor.Factory creates a new ApkInfoModelCursor for each call.
     */
    public static final CursorFactory<ApkInfoModel> __CURSOR_FACTORY = new ApkInfoModelCursor.Factory();

    static final ApkInfoModelIdGetter __ID_GETTER = new ApkInfoModelIdGetter();

    /**
     * Static fields are set up in the order they appear, so this must stay above the Property
     * fields that take it as their owner; moved below them, they would get null.
     */
    public final static ApkInfoModel_ __INSTANCE = new ApkInfoModel_();

    /**
     * Ordinal 0, property id 1, and the flag true marks it as the id property.
     */
    public final static Property<ApkInfoModel> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ApkInfoModel> gameId = new Property<>(__INSTANCE, 1, 2, int.class, "gameId");

    /**
     * Property id 3 is the value ApkInfoModelCursor caches as __ID_pn.
     */
    public final static Property<ApkInfoModel> pn = new Property<>(__INSTANCE, 2, 3, String.class, "pn");

    @SuppressWarnings("unchecked")
    public final static Property<ApkInfoModel>[] __ALL_PROPERTIES = new Property[]{id, gameId, pn};

    public final static Property<ApkInfoModel> __ID_PROPERTY = id;


    @Override
    public Class<ApkInfoModel> getEntityClass() {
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
    public Property<ApkInfoModel>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ApkInfoModel> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ApkInfoModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ApkInfoModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity through getId.
     */
    static final class ApkInfoModelIdGetter implements IdGetter<ApkInfoModel> {
        @Override
        public long getId(ApkInfoModel object) {
            return object.getId();
        }
    }
}
