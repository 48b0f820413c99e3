package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;

/**
 * Stand-in for ObjectBox's Query (io.objectbox.query); see io.objectbox.BoxStore for why ObjectBox is
 * stood in. Finds, counts or removes the stored entities that match its condition, in its order (by id
 * where none is given).
 */
public class Query<T> {
    private final Box<T> box;
    private final String where;
    private final String[] args;
    private final String orderBy;

    Query(Box<T> box, String where, String[] args, String orderBy) {
        this.box = box;
        this.where = where;
        this.args = args;
        this.orderBy = orderBy;
    }

    public List<T> find() {
        return box.find(where, args, orderBy, -1);
    }

    public T findFirst() {
        List<T> found = box.find(where, args, orderBy, 1);
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return box.count(where, args);
    }

    public long remove() {
        return box.remove(where, args);
    }
}
