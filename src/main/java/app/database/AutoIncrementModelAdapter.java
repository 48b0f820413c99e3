/*
 * Extends the ModelAdapter wrapper so that inserts of models with an autoincrement column go
 * through insertAutoIncrement, which uses the table's compiled statement and writes the generated
 * key back into the model. insert and insertInternal both route there, while models without such a
 * column use the parent path or the table's plain insert statement. Methods synchronize on the
 * adapter instance, so insertInternal can re-enter insertAutoIncrement without blocking.
 */
package app.database;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.config.FlowLog;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Description: Like the {@link ModelAdapter}, but also handles autoincrement columns
 * and assigns the generated value to the model.
 */
public class AutoIncrementModelAdapter<TModel> extends ModelAdapter<TModel> {

    /**
     * Always goes through insertAutoIncrement with the table's writable database, whether or not
     * the model has an autoincrement column.
     */
    @Override
    public synchronized long insert(@NonNull TModel model) {
        return insertAutoIncrement(model, getDatabaseWrapper());
    }

    @Override
    public synchronized long insertInternal(@NonNull TModel model, @NonNull DatabaseStatement insertStatement,
                                            @NonNull DatabaseWrapper wrapper) {
        // When the model has an autoincrement column, the supplied statement is not used and a
        // freshly obtained compiled statement takes its place.
        if (!getTable().hasAutoIncrement(model)) {
            return super.insertInternal(model, insertStatement, wrapper);
        } else {
            FlowLog.log(FlowLog.Level.W,
                    "Ignoring insert statement " + insertStatement + " since an autoincrement column" +
                            " specified in the insert.");
            return insertAutoIncrement(model, wrapper);
        }
    }

    public synchronized long insertAutoIncrement(@NonNull TModel model, @NonNull DatabaseWrapper databaseWrapper) {
        final boolean hasAutoIncrement = getTable().hasAutoIncrement(model);
        // The compiled statement is bound with bindToStatement and the insert statement with
        // bindToInsertStatement, so each statement is paired with its own binder.
        DatabaseStatement insertStatement =
                hasAutoIncrement ? getTable().getCompiledStatement(databaseWrapper)
                        : getTable().getInsertStatement(databaseWrapper);
        long id = -1;
        try {
            // Foreign keys are saved first, so their values exist before the insert binds them.
            getTable().saveForeignKeys(model, databaseWrapper);
            if (hasAutoIncrement) {
                getTable().bindToStatement(insertStatement, model);
            } else {
                getTable().bindToInsertStatement(insertStatement, model);
            }
            id = insertStatement.executeInsert();
            // executeInsert yields -1 when no row was inserted, so the key write-back and INSERT
            // notification happen only for a real row id.
            if (id > -1) {
                getTable().updateAutoIncrement(model, id);
                com.raizlabs.android.dbflow.runtime.NotifyDistributor.get().notifyModelChanged(model, getTable(), BaseModel.Action.INSERT);

            }
        } finally {
            // The statement obtained here is closed even when binding or executing throws; the
            // exception still propagates in that case.
            insertStatement.close();
        }
        return id;
    }
}
