/*
 * Describes the SearchGameVo entity to ObjectBox: its name, its model id, its six properties, how
 * to read its id and which cursor factory writes it. The cursor and query code use the static
 * Property fields. Static initialisers run top to bottom, so __INSTANCE is set before the Property
 * fields that reference it are built.
 */
package com.sy277.app.db.table.search;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SearchGameVo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SearchGameVo_ implements EntityInfo<SearchGameVo> {

    // region Internal API
    public final static String __DB_NAME = "SearchGameVo";

    /**
     * The model's entity id, which tells this entity apart from others in the same store.
     */
    public final static int __ENTITY_ID = 2;

    public final static String __ENTITY_NAME = "SearchGameVo";

    public final static Class<SearchGameVo> __ENTITY_CLASS = SearchGameVo.class;

    /**
     * Handed to the box so it can create a SearchGameVoCursor for each transaction.
     */
    public final static CursorFactory<SearchGameVo> __CURSOR_FACTORY = new SearchGameVoCursor.Factory();

    /**
     * Package-private, so SearchGameVoCursor can reuse it.
     */
    final static SearchGameVoIdGetter __ID_GETTER = new SearchGameVoIdGetter();

    /**
     * Must come before the Property fields, because each one takes it as the owning entity.
     */
    public final static SearchGameVo_ __INSTANCE = new SearchGameVo_();

    /**
     * The arguments are owner, ordinal, property id, Java type, field name, whether it is the id,
     * and database name. Only id passes true.
     */
    public final static Property<SearchGameVo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SearchGameVo> gameid = new Property<>(__INSTANCE, 1, 2, int.class, "gameid", false, "gameId");

    public final static Property<SearchGameVo> gamename = new Property<>(__INSTANCE, 2, 3, String.class, "gamename", false, "gameName");

    public final static Property<SearchGameVo> game_type = new Property<>(__INSTANCE, 3, 7, int.class, "game_type", false, "gameType");

    public final static Property<SearchGameVo> add_time = new Property<>(__INSTANCE, 4, 8, long.class, "add_time", false, "addTime");

    public final static Property<SearchGameVo> search_type = new Property<>(__INSTANCE, 5, 9, int.class, "search_type", false, "searchType");

    @Override
    public Property<SearchGameVo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchGameVo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchGameVo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchGameVo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<SearchGameVo> getEntityClass() {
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
     * Reads the public id field directly. The value is 0 until a put assigns an id.
     */
    static final class SearchGameVoIdGetter implements IdGetter<SearchGameVo> {
        @Override
        public long getId(SearchGameVo object) {
            return object.id;
        }
    }
    // endregion

    public final static Property<SearchGameVo>[] __ALL_PROPERTIES = new Property[]{
            id,
            gameid,
            gamename,
            game_type,
            add_time,
            search_type
    };

    /**
     * Declared after id, so it holds the initialised Property rather than null.
     */
    public final static Property<SearchGameVo> __ID_PROPERTY = id;

}
