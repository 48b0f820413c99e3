package app.download;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.SQLiteType;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class GameTypeMigration extends AlterTableMigration<DownloadInfo> {

    public GameTypeMigration(Class<DownloadInfo> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Adds an INTEGER column named after gameTypeProperty, so renaming that property changes
        // the column this migration creates.
        addColumn(SQLiteType.INTEGER, DownloadInfoAdapter.gameTypeProperty.getNameAlias().name());
    }

    @Override
    public AlterTableMigration<DownloadInfo> addColumn(@NonNull SQLiteType type, @NonNull String columnName) {
        return super.addColumn(type, columnName);
    }
}
