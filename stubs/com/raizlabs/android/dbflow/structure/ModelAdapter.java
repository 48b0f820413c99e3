package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow.structure), which the registry does
 * not serve. A table's adapter (the generated subclass gives its queries and binds a model's values)
 * made for a DatabaseDefinition, with which it registers. update() and delete() go through the model
 * saver the adapter makes (app.database.ModelAdapter, the app's own saver), on statements compiled once
 * on the writable database.
 */
public abstract class ModelAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;
    private app.database.ModelAdapter<TModel> modelSaver;
    private DatabaseStatement insertStatement;
    private DatabaseStatement updateStatement;
    private DatabaseStatement deleteStatement;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
        databaseDefinition.addModelAdapter(this);
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract String getCreationQuery();

    /** The insert without the autoincrement column. */
    public abstract String getInsertStatementQuery();

    /** The insert with every column, the autoincrement one first. */
    public abstract String getCompiledStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract TModel newInstance();

    public abstract void loadFromCursor(FlowCursor cursor, TModel model);

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract OperatorGroup getPrimaryConditionClause(TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, TModel model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, TModel model);

    public abstract Number getAutoIncrementingId(TModel model);

    public abstract void updateAutoIncrement(TModel model, Number id);

    public app.database.ModelAdapter<TModel> createSingleModelSaver() {
        return new app.database.ModelAdapter<>();
    }

    public void bindToInsertStatement(DatabaseStatement statement, TModel model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** True when the model already has its id, so that it is inserted with it. */
    public boolean hasAutoIncrement(TModel model) {
        Number id = getAutoIncrementingId(model);
        return id != null && id.longValue() > 0;
    }

    /** Hook before a save: a table with foreign keys saves them here. */
    public void saveForeignKeys(TModel model, DatabaseWrapper wrapper) {
    }

    /** Hook before a delete: a table with foreign keys deletes them here. */
    public void deleteForeignKeys(TModel model, DatabaseWrapper wrapper) {
    }

    public synchronized DatabaseStatement getInsertStatement() {
        if (insertStatement == null) {
            insertStatement = getInsertStatement(databaseDefinition.getWritableDatabase());
        }
        return insertStatement;
    }

    public DatabaseStatement getInsertStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getInsertStatementQuery());
    }

    public DatabaseStatement getCompiledStatement(DatabaseWrapper wrapper) {
        return wrapper.compileStatement(getCompiledStatementQuery());
    }

    public synchronized DatabaseStatement getUpdateStatement() {
        if (updateStatement == null) {
            updateStatement = databaseDefinition.getWritableDatabase().compileStatement(getUpdateStatementQuery());
        }
        return updateStatement;
    }

    public synchronized DatabaseStatement getDeleteStatement() {
        if (deleteStatement == null) {
            deleteStatement = databaseDefinition.getWritableDatabase().compileStatement(getDeleteStatementQuery());
        }
        return deleteStatement;
    }

    public boolean update(TModel model) {
        return getModelSaver().update(model);
    }

    public boolean delete(TModel model) {
        return getModelSaver().delete(model);
    }

    private synchronized app.database.ModelAdapter<TModel> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setTable(this);
        }
        return modelSaver;
    }
}
