/*
 * An ObjectBox entity for one entry of the search history: the game's id and name, its type, when
 * it was added and the kind of search. Every field except the key keeps its stored name in
 * @NameInDb, so renaming a Java field does not lose stored entries.
 */
package com.sy277.app.db.table.search;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.NameInDb;

/**
 * A game the user searched for or opened from search (search history).
 */
@Entity
public class SearchGameVo {
    /**
     * Box key assigned by ObjectBox on the first put with id 0.
     */
    @Id
    public long id;
    @NameInDb("gameId")
    public int gameid;
    @NameInDb("gameName")
    public String gamename;
    @NameInDb("gameType")
    public int game_type;
    /**
     * A long set by the caller; the entity fixes no unit, and ordering the history by it needs
     * every writer to use the same one.
     */
    @NameInDb("addTime")
    public long add_time;
    @NameInDb("searchType")
    public int search_type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGameid() {
        return gameid;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public int getGame_type() {
        return game_type;
    }

    public void setGame_type(int game_type) {
        this.game_type = game_type;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getSearch_type() {
        return search_type;
    }

    public void setSearch_type(int search_type) {
        this.search_type = search_type;
    }
}
