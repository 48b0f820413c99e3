package app.download;

import androidx.annotation.NonNull;

import u2.c_2;

import x2.a_2;

public class GameTypeMigration extends a_2<DownloadInfo> {

    public GameTypeMigration(Class<DownloadInfo> table) {
        super(table);
    }

    @Override
    public void c() {
        // Adds an INTEGER column named after gameTypeProperty, so renaming that property changes
        // the column this migration creates.
        d(c_2.INTEGER, DownloadInfoAdapter.gameTypeProperty.f().i());
    }

    @Override
    public a_2<DownloadInfo> d(@NonNull c_2 type, @NonNull String columnName) {
        return super.d(type, columnName);
    }
}
