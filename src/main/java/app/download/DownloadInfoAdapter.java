package app.download;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Column order must match in A, B, H, L, a, b and allColumnProperties; a mismatch writes values
 * into the wrong columns.
 */
public final class DownloadInfoAdapter extends ModelAdapter<DownloadInfo> {
    public static final Property<Integer> rowIdProperty;

    public static final Property<String> gameNameProperty;

    public static final Property<String> gameIconProperty;

    public static final Property<String> urlProperty;

    public static final Property<String> pathProperty;

    public static final Property<String> packageNameProperty;

    public static final Property<String> gameIdProperty;

    public static final Property<Long> taskIdProperty;

    public static final Property<Integer> stateProperty;

    public static final Property<Long> progressProperty;

    public static final Property<Long> maxProperty;

    public static final Property<Integer> gameTypeProperty;

    public static final Property<Integer> needSplitApkProperty;

    public static final IProperty[] allColumnProperties;

    public DownloadInfoAdapter(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DownloadInfo ddl) {
        // Binds only the key, for the single placeholder in the DELETE from E.
        statement.bindLong(1, ddl.rowId);
    }

    @Override
    public final void bindToInsertValues(DatabaseStatement statement, DownloadInfo ddl, int t) {
        // t shifts every index; with t = 0 these fill the 12 placeholders of H, with t = 1 they
        // follow _id in the 13-placeholder A.
        statement.bindStringOrNull(t+1, ddl.gameName);
        statement.bindStringOrNull(t+2, ddl.gameIcon);
        statement.bindStringOrNull(t+3, ddl.url);
        statement.bindStringOrNull(t+4, ddl.path);
        statement.bindStringOrNull(t+5, ddl.packageName);
        statement.bindStringOrNull(t+6, ddl.gameId);
        statement.bindLong(t+7, ddl.taskId);
        statement.bindLong(t+8, ddl.state);
        statement.bindLong(t+9, ddl.progress);
        statement.bindLong(t+10, ddl.max);
        statement.bindLong(t+11, ddl.gameType);
        statement.bindLong(t+12, ddl.needSplitApk);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DownloadInfo ddl) {
        // Slot 1 takes _id, then a() with offset 1 fills slots 2 to 13, matching A.
        statement.bindLong(1, ddl.rowId);
        bindToInsertValues(statement, ddl, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DownloadInfo ddl) {
        statement.bindLong(1, ddl.rowId);
        statement.bindStringOrNull(2, ddl.gameName);
        statement.bindStringOrNull(3, ddl.gameIcon);
        statement.bindStringOrNull(4, ddl.url);
        statement.bindStringOrNull(5, ddl.path);
        statement.bindStringOrNull(6, ddl.packageName);
        statement.bindStringOrNull(7, ddl.gameId);
        statement.bindLong(8, ddl.taskId);
        statement.bindLong(9, ddl.state);
        statement.bindLong(10, ddl.progress);
        statement.bindLong(11, ddl.max);
        statement.bindLong(12, ddl.gameType);
        statement.bindLong(13, ddl.needSplitApk);
        // Slot 14 is the WHERE `_id`=? of L; slots 1 to 13 are the SET list.
        statement.bindLong(14, ddl.rowId);
    }

    @Override
    public final boolean exists(DownloadInfo ddl, DatabaseWrapper wrapper) {
        // rowId 0 or less counts as not stored, so the lookup is skipped.
        return ddl.rowId > 0 && SQLite.selectCountOf().from(DownloadInfo.class).where(getPrimaryConditionClause(ddl)).hasData(wrapper);
    }

    @Override
    public final Number getAutoIncrementingId(DownloadInfo ddl) {
        return ddl.rowId;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DownloadInfo ddl) {
        OperatorGroup conditions = OperatorGroup.clause();
        conditions.and(rowIdProperty.eq(ddl.rowId));
        return conditions;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DownloadInfo ddl) {
        // Reads by column name, so the order here is free, but each name must match the schema in
        // B.
        ddl.rowId = cursor.getIntOrDefault("_id");
        ddl.gameName = cursor.getStringOrDefault("gameName");
        ddl.gameIcon = cursor.getStringOrDefault("gameIcon");
        ddl.url = cursor.getStringOrDefault("url");
        ddl.path = cursor.getStringOrDefault("path");
        ddl.packageName = cursor.getStringOrDefault("packageName");
        ddl.gameId = cursor.getStringOrDefault("game_id");
        ddl.taskId = cursor.getLongOrDefault("taskId");
        ddl.state = cursor.getIntOrDefault("state");
        ddl.progress = cursor.getLongOrDefault("progress");
        ddl.max = cursor.getLongOrDefault("max");
        ddl.gameType = cursor.getIntOrDefault("gameType");
        ddl.needSplitApk = cursor.getIntOrDefault("need_split_apk");
    }

    @Override
    public final DownloadInfo newInstance() {
        return new DownloadInfo();
    }

    @Override
    public final void updateAutoIncrement(DownloadInfo ddl, Number _n) {
        // Stores the new row id after an insert; the Number is narrowed to int.
        ddl.rowId = _n.intValue();
    }

    @Override
    public final Class<DownloadInfo> getModelClass() {
        return DownloadInfo.class;
    }

    @Override
    public final com.raizlabs.android.dbflow.sql.saveable.ModelSaver<DownloadInfo> createSingleModelSaver() {
        return new com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<>();
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DownBeanVo`(`_id`,`gameName`,`gameIcon`,`url`,`path`,`packageName`,`game_id`,`taskId`,`state`,`progress`,`max`,`gameType`,`need_split_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `need_split_apk` and `gameType` are also added by the two migrations, which expect this
        // same name and INTEGER type.
        return "CREATE TABLE IF NOT EXISTS `DownBeanVo`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameName` TEXT, `gameIcon` TEXT, `url` TEXT, `path` TEXT, `packageName` TEXT, `game_id` TEXT, `taskId` INTEGER, `state` INTEGER, `progress` INTEGER, `max` INTEGER, `gameType` INTEGER, `need_split_apk` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DownBeanVo` WHERE `_id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out _id so AUTOINCREMENT assigns it; A includes _id for rows that already have
        // one.
        return "INSERT INTO `DownBeanVo`(`gameName`,`gameIcon`,`url`,`path`,`packageName`,`game_id`,`taskId`,`state`,`progress`,`max`,`gameType`,`need_split_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DownBeanVo` SET `_id`=?,`gameName`=?,`gameIcon`=?,`url`=?,`path`=?,`packageName`=?,`game_id`=?,`taskId`=?,`state`=?,`progress`=?,`max`=?,`gameType`=?,`need_split_apk`=? WHERE `_id`=?";
    }

    @Override
    public final String getTableName() {
        return "`DownBeanVo`";
    }


    static {
        rowIdProperty = new Property<>(DownloadInfo.class, "_id");
        gameNameProperty = new Property<>(DownloadInfo.class, "gameName");
        gameIconProperty = new Property<>(DownloadInfo.class, "gameIcon");
        urlProperty = new Property<>(DownloadInfo.class, "url");
        pathProperty = new Property<>(DownloadInfo.class, "path");
        packageNameProperty = new Property<>(DownloadInfo.class, "packageName");
        gameIdProperty = new Property<>(DownloadInfo.class, "game_id");
        taskIdProperty = new Property<>(DownloadInfo.class, "taskId");
        stateProperty = new Property<>(DownloadInfo.class, "state");
        progressProperty = new Property<>(DownloadInfo.class, "progress");
        maxProperty = new Property<>(DownloadInfo.class, "max");
        gameTypeProperty = new Property<>(DownloadInfo.class, "gameType");
        needSplitApkProperty = new Property<>(DownloadInfo.class, "need_split_apk");
        // Must list the same columns in the same order as the INSERT in A.
        allColumnProperties = new IProperty[]{rowIdProperty,gameNameProperty,gameIconProperty,urlProperty,pathProperty,packageNameProperty,gameIdProperty,taskIdProperty,stateProperty,progressProperty,maxProperty,gameTypeProperty,needSplitApkProperty};
    }
}
