package app.database;

import table.ModelChange;
import table.ModelTable;

import androidx.annotation.NonNull;

import database.CompiledStatement;
import database.DatabaseWrapper;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * setTable must run before any other call, because every operation dereferences the table. All
 * operations synchronize on the adapter instance.
 */
public class ModelAdapter<TModel> {
    private ModelTable<TModel> table;

    public ModelAdapter() {
        super();
    }

    public synchronized boolean delete(@NonNull TModel model) {
        CompiledStatement deleteStatement = table.getDeleteStatement();
        return deleteInternal(model, deleteStatement, getDatabaseWrapper());
    }

    public synchronized boolean deleteInternal(@NonNull TModel model, @NonNull CompiledStatement deleteStatement,
                                               @NonNull DatabaseWrapper wrapper) {
        // beforeDelete runs before binding, so changes it makes to the model reach the bound
        // values.
        table.beforeDelete(model, wrapper);
        table.bindDeleteValues(deleteStatement, model);
        long change = deleteStatement.executeUpdateDelete();
        // A change count of 0 means no row matched the bound values.
        boolean success = change != 0;
        if (success) {
            com.raizlabs.android.dbflow.runtime.f_2.c().b(model, table, ModelChange.ChangeType.DELETE);
        }
        // Runs whether or not a row was deleted, so the model's id is reset to 0 even after a
        // delete that matched nothing.
        table.setAutoIncrementId(model, 0);
        return success;
    }

    @NonNull
    public ModelTable<TModel> getTable() {
        return table;
    }

    @NonNull
    protected DatabaseWrapper getDatabaseWrapper() {
        return FlowManager.e(table.getModelClass()).v();
    }

    public synchronized long insert(@NonNull TModel model) {
        CompiledStatement insertStatement = table.getInsertStatement();
        return insertInternal(model, insertStatement, getDatabaseWrapper());
    }

    public synchronized long insertInternal(@NonNull TModel model, @NonNull CompiledStatement insertStatement,
                                            @NonNull DatabaseWrapper wrapper) {
        // beforeSave runs before binding so that values it sets on the model are included in the
        // insert.
        table.beforeSave(model, wrapper);
        table.bindInsertValues(insertStatement, model);
        long id = insertStatement.executeInsert();
        if (id > -1) {
            table.setAutoIncrementId(model, id);
            com.raizlabs.android.dbflow.runtime.f_2.c().b(model, table, ModelChange.ChangeType.INSERT);
        }
        return id;
    }

    public synchronized boolean save(@NonNull TModel model) {
        return saveInternal(model, getDatabaseWrapper(), table.getInsertStatement(), table.getUpdateStatement());
    }

    public synchronized boolean saveInternal(@NonNull TModel model, @NonNull DatabaseWrapper wrapper,
                                             @NonNull CompiledStatement insertStatement,
                                             @NonNull CompiledStatement updateStatement) {
        // If the row is absent, or the update affects 0 rows (for example, the row vanished after
        // this check), save falls back to an insert.
        boolean exists = table.exists(model, wrapper);
        boolean success = false;
        if (exists) {
            success = updateInternal(model, wrapper, updateStatement);
        }
        if (!success) {
            success = insertInternal(model, insertStatement, wrapper) > -1;
        }
        if (success) {
            // Passed in addition to the UPDATE or INSERT call already made by the inner method, so
            // one save produces two calls here.
            com.raizlabs.android.dbflow.runtime.f_2.c().b(model, table, ModelChange.ChangeType.SAVE);
        }
        return success;
    }

    public void setTable(@NonNull ModelTable<TModel> table) {
        this.table = table;
    }

    public synchronized boolean update(@NonNull TModel model) {
        CompiledStatement updateStatement = table.getUpdateStatement();
        return updateInternal(model, getDatabaseWrapper(), updateStatement);
    }

    public synchronized boolean updateInternal(@NonNull TModel model, @NonNull DatabaseWrapper wrapper, @NonNull CompiledStatement updateStatement) {
        // beforeSave runs before binding so its changes are included in the update.
        table.beforeSave(model, wrapper);
        table.bindUpdateValues(updateStatement, model);
        long affected = updateStatement.executeUpdateDelete();
        boolean success = affected != 0;
        if (success) {
            com.raizlabs.android.dbflow.runtime.f_2.c().b(model, table, ModelChange.ChangeType.UPDATE);
        }
        return success;
    }
}
