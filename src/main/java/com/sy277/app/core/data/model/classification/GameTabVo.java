/*
 * Describes one tab of the genre list. The constructor fixes tab_type, which has no setter and
 * cannot change afterwards. The setters fill in the name, the filter values and the game types.
 * getTabTitle returns genre_name, so a tab whose name was never set gives null.
 */
package com.sy277.app.core.data.model.classification;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the game center's genre list. tab_type names the one filter the tab sends:
 * 1 genre_id, 2 order, 3 kw, 4 has_hd.
 */
public class GameTabVo {
    private int genre_id;
    private String genre_name;
    private String type;
    private int tab_type;
    private String order;
    private String kw;
    private String has_hd;
    private final List<String> gameTypes = new ArrayList<>();

    /**
     * Leaves genre_id at 0 and every string filter at null until a setter fills it.
     */
    public GameTabVo(int tab_type) {
        this.tab_type = tab_type;
    }

    public GameTabVo(int genre_id, int tab_type) {
        this.genre_id = genre_id;
        this.tab_type = tab_type;
    }

    public int getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(int genre_id) {
        this.genre_id = genre_id;
    }

    public String getGenre_name() {
        return genre_name;
    }

    public void setGenre_name(String genre_name) {
        this.genre_name = genre_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTab_type() {
        return tab_type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public String getHas_hd() {
        return has_hd;
    }

    public void setHas_hd(String has_hd) {
        this.has_hd = has_hd;
    }

    /** The game types the tab belongs to. */
    public void addGameType(String gameType) {
        // Duplicates are kept; the list is created empty with the object, so it is never null
        // here.
        gameTypes.add(gameType);
    }

    public String getTabTitle() {
        return genre_name;
    }
}
