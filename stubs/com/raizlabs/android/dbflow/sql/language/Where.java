package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's Where (com.raizlabs.android.dbflow.sql.language), which the registry does not
 * serve: runs the query on the table's SQLite database, its values as parameters, and reads the first
 * row into a model through the table's ModelAdapter, or tells whether any row matches.
 */
public class Where<T> {
    private final From<T> from;
    /**
     * These are fixed when the Where is made, whereas DBFlow's Where also adds conditions later
     * with and() and or().
     */
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public T querySingle() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        DatabaseWrapper database = FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
        List<String> args = new ArrayList<>();
        String query = query(adapter, args) + " LIMIT 1";
        try (FlowCursor cursor = database.rawQuery(query, args.toArray(new String[0]))) {
            if (!cursor.moveToFirst()) return null;
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        }
    }

    /**
     * Only the overload taking a database exists here; DBFlow's Where also has a no-argument
     * hasData().
     */
    public boolean hasData(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String query = query(FlowManager.getModelAdapter(from.table), args);
        try (FlowCursor cursor = database.rawQuery(query, args.toArray(new String[0]))) {
            if (!cursor.moveToFirst()) return false;
            return !"COUNT(*)".equals(from.select.columns) || cursor.getLong(0) > 0;
        }
    }

    private String query(ModelAdapter<T> adapter, List<String> args) {
        StringBuilder query = new StringBuilder("SELECT ").append(from.select.columns)
                .append(" FROM ").append(adapter.getTableName());
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(query, args);
        }
        return query.toString();
    }
}
