package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's NameAlias (com.raizlabs.android.dbflow.sql.language), which the registry does
 * not serve: a column's name.
 */
public class NameAlias {
    private final String name;

    public NameAlias(String name) {
        this.name = name;
    }

    /** The name without quotes. */
    public String nameRaw() {
        return name;
    }
}
