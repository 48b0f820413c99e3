package app.download;

import androidx.annotation.NonNull;

import u2.c_2;

import x2.a_2;

public class NeedSplitApkMigration extends a_2<DownloadInfo> {

    public NeedSplitApkMigration(Class<DownloadInfo> table) {
        super(table);
    }

    @Override
    public void c() {
        // Adds the need_split_apk INTEGER column; its name comes from needSplitApkProperty, so the
        // two must stay matched.
        d(c_2.INTEGER, DownloadInfoAdapter.needSplitApkProperty.f().i());
    }

    @Override
    public a_2<DownloadInfo> d(@NonNull c_2 type, @NonNull String columnName) {
        return super.d(type, columnName);
    }
}
