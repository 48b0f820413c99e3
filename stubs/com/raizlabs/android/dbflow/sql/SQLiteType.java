package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's SQLiteType (com.raizlabs.android.dbflow.sql), which the registry does not serve:
 * the column type the sources' migrations add.
 */
public enum SQLiteType {
    /**
     * DBFlow also has REAL, TEXT and BLOB.
     */
    INTEGER
}
