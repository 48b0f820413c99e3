package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in for DBFlow's Property (com.raizlabs.android.dbflow.sql.language.property), which the registry
 * does not serve: a typed column of a table, which makes conditions on it.
 */
public class Property<T> implements IProperty {
    private final NameAlias nameAlias;

    /** The table is known from the adapter that holds the property; only the column name is kept. */
    public Property(Class<?> table, String columnName) {
        this.nameAlias = new NameAlias(columnName);
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(nameAlias.nameRaw(), value);
    }
}
