/*
 * Stores one game id with its pn string. ObjectBox assigns id on the first put of an object whose
 * id is 0.
 */
package com.sy277.v24;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Package name of a downloaded game.
 */
@Entity
public class ApkInfoModel {
    @Id
    private long id;
    private int gameId;
    private String pn;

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

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }
}
