package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's From (com.raizlabs.android.dbflow.sql.language), which the registry does not
 * serve: the table a query reads.
 */
public class From<T> {
    final Select select;
    final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }
}
