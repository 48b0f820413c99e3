package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in for DBFlow's SQLOperator (com.raizlabs.android.dbflow.sql.language), which the registry does
 * not serve: a condition that writes itself into a WHERE clause, its values as parameters.
 */
public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
