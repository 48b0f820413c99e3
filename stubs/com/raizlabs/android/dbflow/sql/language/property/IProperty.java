package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Stand-in for DBFlow's IProperty (com.raizlabs.android.dbflow.sql.language.property), which the
 * registry does not serve: a column of a table.
 */
public interface IProperty {
    NameAlias getNameAlias();
}
