/*
 * Wraps a DBFlow ModelAdapter, given through setTable, and runs delete, insert, update and save
 * against the table's writable database. Each public entry point fetches a statement from the
 * table and hands it to the matching Internal method, which handles foreign keys, binds the model,
 * executes the statement and sends a change notification on success. saveInternal combines the
 * update and insert paths. setTable must be called before any other method, since every operation
 * reads the table field, and all operations synchronize on the adapter instance.
 */
package app.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

public class ModelAdapter<TModel> {
    /**
     * Null until setTable is called.
     */
    private com.raizlabs.android.dbflow.structure.ModelAdapter<TModel> table;

    public ModelAdapter() {
        super();
    }

    public synchronized boolean delete(@NonNull TModel model) {
        DatabaseStatement deleteStatement = table.getDeleteStatement();
        return deleteInternal(model, deleteStatement, getDatabaseWrapper());
    }

    public synchronized boolean deleteInternal(@NonNull TModel model, @NonNull DatabaseStatement deleteStatement,
                                               @NonNull DatabaseWrapper wrapper) {
        // Foreign keys are deleted before the row itself.
        table.deleteForeignKeys(model, wrapper);
        table.bindToDeleteStatement(deleteStatement, model);
        long change = deleteStatement.executeUpdateDelete();
        // Zero affected rows counts as failure and sends no DELETE notification.
        boolean success = change != 0;
        if (success) {
            com.raizlabs.android.dbflow.runtime.NotifyDistributor.get().notifyModelChanged(model, table, BaseModel.Action.DELETE);
        }
        // The model's autoincrement value is reset to 0 after every delete attempt, whether it
        // succeeded or not.
        table.updateAutoIncrement(model, 0);
        return success;
    }

    @NonNull
    public com.raizlabs.android.dbflow.structure.ModelAdapter<TModel> getTable() {
        return table;
    }

    @NonNull
    protected DatabaseWrapper getDatabaseWrapper() {
        // Looks up the database from the table's model class on every call instead of caching it.
        return FlowManager.getDatabaseForTable(table.getModelClass()).getWritableDatabase();
    }

    public synchronized long insert(@NonNull TModel model) {
        DatabaseStatement insertStatement = table.getInsertStatement();
        return insertInternal(model, insertStatement, getDatabaseWrapper());
    }

    public synchronized long insertInternal(@NonNull TModel model, @NonNull DatabaseStatement insertStatement,
                                            @NonNull DatabaseWrapper wrapper) {
        table.saveForeignKeys(model, wrapper);
        table.bindToInsertStatement(insertStatement, model);
        // A result of -1 means nothing was inserted; any other value is written back as the
        // model's autoincrement key, so row 7 sets the key to 7.
        long id = insertStatement.executeInsert();
        if (id > -1) {
            table.updateAutoIncrement(model, id);
            com.raizlabs.android.dbflow.runtime.NotifyDistributor.get().notifyModelChanged(model, table, BaseModel.Action.INSERT);
        }
        return id;
    }

    public synchronized boolean save(@NonNull TModel model) {
        return saveInternal(model, getDatabaseWrapper(), table.getInsertStatement(), table.getUpdateStatement());
    }

    public synchronized boolean saveInternal(@NonNull TModel model, @NonNull DatabaseWrapper wrapper,
                                             @NonNull DatabaseStatement insertStatement,
                                             @NonNull DatabaseStatement updateStatement) {
        // An update is tried only when the row exists; an existing row whose update changes zero
        // rows falls through to an insert, as does a missing row.
        boolean exists = table.exists(model, wrapper);
        boolean success = false;
        if (exists) {
            success = updateInternal(model, wrapper, updateStatement);
        }
        if (!success) {
            success = insertInternal(model, insertStatement, wrapper) > -1;
        }
        if (success) {
            // A successful save sends SAVE in addition to the UPDATE or INSERT already sent by the
            // inner call.
            com.raizlabs.android.dbflow.runtime.NotifyDistributor.get().notifyModelChanged(model, table, BaseModel.Action.SAVE);
        }
        return success;
    }

    public void setTable(@NonNull com.raizlabs.android.dbflow.structure.ModelAdapter<TModel> table) {
        this.table = table;
    }

    public synchronized boolean update(@NonNull TModel model) {
        DatabaseStatement updateStatement = table.getUpdateStatement();
        return updateInternal(model, getDatabaseWrapper(), updateStatement);
    }

    public synchronized boolean updateInternal(@NonNull TModel model, @NonNull DatabaseWrapper wrapper, @NonNull DatabaseStatement updateStatement) {
        // Foreign-key models are saved before the row is bound and updated.
        table.saveForeignKeys(model, wrapper);
        table.bindToUpdateStatement(updateStatement, model);
        long affected = updateStatement.executeUpdateDelete();
        // Success means at least one row changed, and only then is UPDATE sent.
        boolean success = affected != 0;
        if (success) {
            com.raizlabs.android.dbflow.runtime.NotifyDistributor.get().notifyModelChanged(model, table, BaseModel.Action.UPDATE);
        }
        return success;
    }
}
