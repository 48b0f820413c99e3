package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ObjectBox's QueryBuilder (io.objectbox.query); see io.objectbox.BoxStore for why
 * ObjectBox is stood in. A condition and an order, built into a Query.
 */
public class QueryBuilder<T> {
    private final Box<T> box;
    private final QueryCondition<T> condition;
    private final List<String> order = new ArrayList<>();

    public QueryBuilder(Box<T> box, QueryCondition<T> condition) {
        this.box = box;
        this.condition = condition;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        order.add("`" + property.dbName + "` DESC");
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, condition.sql, condition.args.toArray(new String[0]),
                order.isEmpty() ? null : String.join(", ", order));
    }
}
