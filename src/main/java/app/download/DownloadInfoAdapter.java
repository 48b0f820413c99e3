package app.download;

import a3.f_2;

import b3.g_2;
import b3.i_2;
import b3.j_2;

import com.raizlabs.android.dbflow.config.c_2;

import v2.l_2;
import v2.o_2;

import w2.a_2;
import w2.b_2;

/**
 * Column order must match in A, B, H, L, a, b and allColumnProperties; a mismatch writes values
 * into the wrong columns.
 */
public final class DownloadInfoAdapter extends f_2<DownloadInfo> {
    public static final b_2<Integer> rowIdProperty;

    public static final b_2<String> gameNameProperty;

    public static final b_2<String> gameIconProperty;

    public static final b_2<String> urlProperty;

    public static final b_2<String> pathProperty;

    public static final b_2<String> packageNameProperty;

    public static final b_2<String> gameIdProperty;

    public static final b_2<Long> taskIdProperty;

    public static final b_2<Integer> stateProperty;

    public static final b_2<Long> progressProperty;

    public static final b_2<Long> maxProperty;

    public static final b_2<Integer> gameTypeProperty;

    public static final b_2<Integer> needSplitApkProperty;

    public static final a_2[] allColumnProperties;

    public DownloadInfoAdapter(c_2 database) {
        super(database);
    }

    @Override
    public final void d(g_2 statement, DownloadInfo ddl) {
        // Binds only the key, for the single placeholder in the DELETE from E.
        statement.f(1, ddl.rowId);
    }

    @Override
    public final void a(g_2 statement, DownloadInfo ddl, int t) {
        // t shifts every index; with t = 0 these fill the 12 placeholders of H, with t = 1 they
        // follow _id in the 13-placeholder A.
        statement.d(t+1, ddl.gameName);
        statement.d(t+2, ddl.gameIcon);
        statement.d(t+3, ddl.url);
        statement.d(t+4, ddl.path);
        statement.d(t+5, ddl.packageName);
        statement.d(t+6, ddl.gameId);
        statement.f(t+7, ddl.taskId);
        statement.f(t+8, ddl.state);
        statement.f(t+9, ddl.progress);
        statement.f(t+10, ddl.max);
        statement.f(t+11, ddl.gameType);
        statement.f(t+12, ddl.needSplitApk);
    }

    @Override
    public final void t(g_2 statement, DownloadInfo ddl) {
        // Slot 1 takes _id, then a() with offset 1 fills slots 2 to 13, matching A.
        statement.f(1, ddl.rowId);
        a(statement, ddl, 1);
    }

    @Override
    public final void b(g_2 statement, DownloadInfo ddl) {
        statement.f(1, ddl.rowId);
        statement.d(2, ddl.gameName);
        statement.d(3, ddl.gameIcon);
        statement.d(4, ddl.url);
        statement.d(5, ddl.path);
        statement.d(6, ddl.packageName);
        statement.d(7, ddl.gameId);
        statement.f(8, ddl.taskId);
        statement.f(9, ddl.state);
        statement.f(10, ddl.progress);
        statement.f(11, ddl.max);
        statement.f(12, ddl.gameType);
        statement.f(13, ddl.needSplitApk);
        // Slot 14 is the WHERE `_id`=? of L; slots 1 to 13 are the SET list.
        statement.f(14, ddl.rowId);
    }

    @Override
    public final boolean g(DownloadInfo ddl, i_2 wrapper) {
        // rowId 0 or less counts as not stored, so the lookup is skipped.
        return ddl.rowId > 0 && o_2.c().a(DownloadInfo.class).p(l(ddl)).g(wrapper);
    }

    @Override
    public final Number y(DownloadInfo ddl) {
        return ddl.rowId;
    }

    @Override
    public final l_2 l(DownloadInfo ddl) {
        l_2 conditions = l_2.p();
        conditions.n(rowIdProperty.a(ddl.rowId));
        return conditions;
    }

    @Override
    public final void o(j_2 cursor, DownloadInfo ddl) {
        // Reads by column name, so the order here is free, but each name must match the schema in
        // B.
        ddl.rowId = cursor.f("_id");
        ddl.gameName = cursor.j("gameName");
        ddl.gameIcon = cursor.j("gameIcon");
        ddl.url = cursor.j("url");
        ddl.path = cursor.j("path");
        ddl.packageName = cursor.j("packageName");
        ddl.gameId = cursor.j("game_id");
        ddl.taskId = cursor.h("taskId");
        ddl.state = cursor.f("state");
        ddl.progress = cursor.h("progress");
        ddl.max = cursor.h("max");
        ddl.gameType = cursor.f("gameType");
        ddl.needSplitApk = cursor.f("need_split_apk");
    }

    @Override
    public final DownloadInfo r() {
        return new DownloadInfo();
    }

    @Override
    public final void S(DownloadInfo ddl, Number _n) {
        // Stores the new row id after an insert; the Number is narrowed to int.
        ddl.rowId = _n.intValue();
    }

    @Override
    public final Class<DownloadInfo> i() {
        return DownloadInfo.class;
    }

    @Override
    public final z2.b_2<DownloadInfo> u() {
        return new z2.a_2<>();
    }

    @Override
    public final String A() {
        return "INSERT INTO `DownBeanVo`(`_id`,`gameName`,`gameIcon`,`url`,`path`,`packageName`,`game_id`,`taskId`,`state`,`progress`,`max`,`gameType`,`need_split_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String B() {
        // `need_split_apk` and `gameType` are also added by the two migrations, which expect this
        // same name and INTEGER type.
        return "CREATE TABLE IF NOT EXISTS `DownBeanVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameName` TEXT, `gameIcon` TEXT, `url` TEXT, `path` TEXT, `packageName` TEXT, `game_id` TEXT, `taskId` INTEGER, `state` INTEGER, `progress` INTEGER, `max` INTEGER, `gameType` INTEGER, `need_split_apk` INTEGER)";
    }

    @Override
    public final String E() {
        return "DELETE FROM `DownBeanVo` WHERE `_id`=?";
    }

    @Override
    public final String H() {
        // Leaves out _id so AUTOINCREMENT assigns it; A includes _id for rows that already have
        // one.
        return "INSERT INTO `DownBeanVo`(`gameName`,`gameIcon`,`url`,`path`,`packageName`,`game_id`,`taskId`,`state`,`progress`,`max`,`gameType`,`need_split_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String L() {
        return "UPDATE `DownBeanVo` SET `_id`=?,`gameName`=?,`gameIcon`=?,`url`=?,`path`=?,`packageName`=?,`game_id`=?,`taskId`=?,`state`=?,`progress`=?,`max`=?,`gameType`=?,`need_split_apk`=? WHERE `_id`=?";
    }

    @Override
    public final String c() {
        return "`DownBeanVo`";
    }


    static {
        rowIdProperty = new b_2<>(DownloadInfo.class, "_id");
        gameNameProperty = new b_2<>(DownloadInfo.class, "gameName");
        gameIconProperty = new b_2<>(DownloadInfo.class, "gameIcon");
        urlProperty = new b_2<>(DownloadInfo.class, "url");
        pathProperty = new b_2<>(DownloadInfo.class, "path");
        packageNameProperty = new b_2<>(DownloadInfo.class, "packageName");
        gameIdProperty = new b_2<>(DownloadInfo.class, "game_id");
        taskIdProperty = new b_2<>(DownloadInfo.class, "taskId");
        stateProperty = new b_2<>(DownloadInfo.class, "state");
        progressProperty = new b_2<>(DownloadInfo.class, "progress");
        maxProperty = new b_2<>(DownloadInfo.class, "max");
        gameTypeProperty = new b_2<>(DownloadInfo.class, "gameType");
        needSplitApkProperty = new b_2<>(DownloadInfo.class, "need_split_apk");
        // Must list the same columns in the same order as the INSERT in A.
        allColumnProperties = new a_2[]{rowIdProperty,gameNameProperty,gameIconProperty,urlProperty,pathProperty,packageNameProperty,gameIdProperty,taskIdProperty,stateProperty,progressProperty,maxProperty,gameTypeProperty,needSplitApkProperty};
    }
}
