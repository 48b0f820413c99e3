package app.download;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.SQLiteType;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class NeedSplitApkMigration extends AlterTableMigration<DownloadInfo> {

    public NeedSplitApkMigration(Class<DownloadInfo> table) {
        super(table);
    }

    @Override
    public void onPreMigrate() {
        // Adds the need_split_apk INTEGER column; its name comes from needSplitApkProperty, so the
        // two must stay matched.
        addColumn(SQLiteType.INTEGER, DownloadInfoAdapter.needSplitApkProperty.getNameAlias().name());
    }

    @Override
    public AlterTableMigration<DownloadInfo> addColumn(@NonNull SQLiteType type, @NonNull String columnName) {
        return super.addColumn(type, columnName);
    }
}
