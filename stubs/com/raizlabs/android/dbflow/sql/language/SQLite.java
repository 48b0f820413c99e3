package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's SQLite (com.raizlabs.android.dbflow.sql.language), which the registry does not
 * serve: where the sources' queries start.
 */
public class SQLite {

    public static Select select() {
        return new Select("*");
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
