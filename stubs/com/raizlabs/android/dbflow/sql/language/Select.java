package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's Select (com.raizlabs.android.dbflow.sql.language), which the registry does not
 * serve: the selected columns (all, or their count) of a query.
 */
public class Select {
    final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
