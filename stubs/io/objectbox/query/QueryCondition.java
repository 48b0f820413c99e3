package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's QueryCondition (io.objectbox.query); see io.objectbox.BoxStore for why
 * ObjectBox is stood in. A condition on an entity's properties, kept as an SQL WHERE clause with its
 * values as parameters.
 */
public class QueryCondition<T> {
    final String sql;
    final List<String> args;

    public QueryCondition(String sql, List<String> args) {
        this.sql = sql;
        this.args = args;
    }

    public QueryCondition<T> and(QueryCondition<T> other) {
        List<String> all = new ArrayList<>(args);
        all.addAll(other.args);
        return new QueryCondition<>("(" + sql + ") AND (" + other.sql + ")", all);
    }
}
