/*
 * Stores only a game id, so whether a row exists is the whole fact kept. ObjectBox assigns id on
 * the first put.
 */
package com.sy277.v24;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A game whose package installs without split APKs.
 */
@Entity
public class NoSplitApkModel {
    @Id
    private long id;
    private int gameId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
