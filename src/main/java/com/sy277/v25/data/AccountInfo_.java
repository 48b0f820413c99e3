/*
 * Describes AccountInfo to ObjectBox: its name, entity id 6, four properties (id, name, isMobile
 * and lastTime), plus the id getter and the cursor factory. AccountInfoCursor reads __ID_GETTER
 * and the property ids of name, isMobile and lastTime from here. Each interface getter returns one
 * of these static fields.
 */
package com.sy277.v25.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class AccountInfo_ implements EntityInfo<AccountInfo> {

    public static final String __DB_NAME = "AccountInfo";

    public static final int __ENTITY_ID = 6;

    public static final Class<AccountInfo> __ENTITY_CLASS = AccountInfo.class;

    public static final String __ENTITY_NAME = "AccountInfo";

    /**
     * AccountInfoCursor.Factory creates a new AccountInfoCursor for each call.
     */
    public static final CursorFactory<AccountInfo> __CURSOR_FACTORY = new AccountInfoCursor.Factory();

    static final AccountInfoIdGetter __ID_GETTER = new AccountInfoIdGetter();

    /**
     * Static fields are set up in the order they appear; this must stay above the Property fields
     * that take __INSTANCE, or they would get null.
     */
    public final static AccountInfo_ __INSTANCE = new AccountInfo_();

    /**
     * Ordinal 0, property id 1, marked as the id property by the true flag.
     */
    public final static Property<AccountInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AccountInfo> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    /**
     * Declared as boolean here, while AccountInfoCursor stores it in a long slot as 1 or 0.
     */
    public final static Property<AccountInfo> isMobile = new Property<>(__INSTANCE, 2, 3, boolean.class, "isMobile");

    public final static Property<AccountInfo> lastTime = new Property<>(__INSTANCE, 3, 4, long.class, "lastTime");

    @SuppressWarnings("unchecked")
    public final static Property<AccountInfo>[] __ALL_PROPERTIES = new Property[]{id, name, isMobile, lastTime};

    public final static Property<AccountInfo> __ID_PROPERTY = id;


    @Override
    public Class<AccountInfo> getEntityClass() {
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
    public Property<AccountInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AccountInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AccountInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AccountInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id straight from the entity through getId.
     */
    static final class AccountInfoIdGetter implements IdGetter<AccountInfo> {
        @Override
        public long getId(AccountInfo object) {
            return object.getId();
        }
    }
}
