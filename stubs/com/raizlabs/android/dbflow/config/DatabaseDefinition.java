package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's DatabaseDefinition (com.raizlabs.android.dbflow.config), which the registry does
 * not serve: one SQLite database of the application (android.database.sqlite), holding the tables of
 * the model adapters made for it; each table is created (its creation query) when the database opens
 * or when its adapter comes later.
 */
public class DatabaseDefinition {
    private final Context context;
    private final String databaseName;
    private final int databaseVersion;
    private final List<ModelAdapter<?>> modelAdapters = new ArrayList<>();
    private DatabaseWrapper writableDatabase;

    public DatabaseDefinition(Context context, String databaseName, int databaseVersion) {
        this.context = context.getApplicationContext();
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
    }

    public synchronized void addModelAdapter(ModelAdapter<?> adapter) {
        modelAdapters.add(adapter);
        FlowManager.register(adapter, this);
        if (writableDatabase != null) {
            writableDatabase.execSQL(adapter.getCreationQuery());
        }
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(context, databaseName, null, databaseVersion) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                // Upgrades do nothing in this stub, while DBFlow runs the database's migrations on
                // upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            writableDatabase = new DatabaseWrapper(helper.getWritableDatabase());
            for (ModelAdapter<?> adapter : modelAdapters) {
                writableDatabase.execSQL(adapter.getCreationQuery());
            }
        }
        return writableDatabase;
    }

    public Context getContext() {
        return context;
    }
}
