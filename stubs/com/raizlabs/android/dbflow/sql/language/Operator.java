package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow's Operator (com.raizlabs.android.dbflow.sql.language), which the registry does not
 * serve: a column compared with a value (Property.eq()).
 */
public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append('`').append(columnName).append('`');
        if (value == null) {
            query.append(" IS NULL");
        } else {
            query.append(" = ?");
            args.add(String.valueOf(value));
        }
    }
}
