/*
 * An ObjectBox entity that records one game download with its name, icon, url, local path and
 * package, the task id it was handed under, and its state and byte progress. Unlike the other
 * entities, most fields have no @NameInDb and are stored under their Java names, so renaming one
 * of those fields changes where its data is stored. The game id is kept as a String here, unlike
 * the int gameid of the message and search entities.
 */
package com.sy277.app.download;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

/**
 * A game download handed to the system download manager, and its progress.
 */
@Entity
public class DownBeanVo {
    /**
     * Box key set by ObjectBox on the first put with id 0, separate from taskId below.
     */
    @Id
    public long id;
    public String gameName;
    public String gameIcon;
    public String url;
    public String path;
    public String packageName;
    @NameInDb("gameId")
    public String game_id;
    /**
     * Id of the task in the download manager; a long, so it can hold any id that manager returns.
     */
    public long taskId;
    public int state;
    /**
     * progress and max are two separate longs; the entity does no division, so code turning them
     * into a percentage must handle a max of 0.
     */
    public long progress;
    public long max;
    public int gameType;
    @NameInDb("needSplitApk")
    public int need_split_apk;
    /**
     * The only private field, read through isManager() and written through setManager(), not by
     * the field's own name.
     */
    private boolean isManager;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getMax() {
        return max;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getNeed_split_apk() {
        return need_split_apk;
    }

    public void setNeed_split_apk(int need_split_apk) {
        this.need_split_apk = need_split_apk;
    }

    public boolean isManager() {
        return isManager;
    }

    public void setManager(boolean isManager) {
        this.isManager = isManager;
    }
}
