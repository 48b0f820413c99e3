package io.objectbox;

import io.objectbox.query.QueryCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's Property (io.objectbox); see BoxStore for why ObjectBox is stood in. One
 * property of an entity as the generated *_ classes declare it: its schema id, Java type, field name
 * and stored (column) name; it makes the query conditions the sources use.
 */
public class Property<ENTITY> {
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    /** The entity and the ordinal (the position in getAllProperties()) are not needed here. */
    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    public QueryCondition<ENTITY> equal(long value) {
        return condition(" = ?", String.valueOf(value));
    }

    public QueryCondition<ENTITY> equal(String value) {
        return condition(" = ?", value);
    }

    public QueryCondition<ENTITY> lessOrEqual(long value) {
        return condition(" <= ?", String.valueOf(value));
    }

    public QueryCondition<ENTITY> oneOf(int[] values) {
        StringBuilder sql = new StringBuilder(" IN (");
        List<String> args = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            sql.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(values[i]));
        }
        return new QueryCondition<>(column() + sql.append(')'), args);
    }

    private String column() {
        return "`" + dbName + "`";
    }

    private QueryCondition<ENTITY> condition(String operator, String arg) {
        List<String> args = new ArrayList<>();
        args.add(arg);
        return new QueryCondition<>(column() + operator, args);
    }
}
