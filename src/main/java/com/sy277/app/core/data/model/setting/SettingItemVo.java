package com.sy277.app.core.data.model.setting;

/**
 * One row of the settings list: the id that tells the rows apart on click, its title and the text
 * shown at its end (progress hint, line, cache size, version).
 */
public class SettingItemVo {
    private int viewID;
    private String txt;
    private String subTxt;

    public SettingItemVo(int viewID, String txt, String subTxt) {
        this.viewID = viewID;
        this.txt = txt;
        this.subTxt = subTxt;
    }

    public int getViewID() {
        return viewID;
    }

    public String getTxt() {
        return txt;
    }

    public String getSubTxt() {
        return subTxt;
    }

    /**
     * Only the end text can change after construction, e.g. when the cache size is recalculated;
     * viewID and txt stay fixed.
     */
    public void setSubTxt(String subTxt) {
        this.subTxt = subTxt;
    }
}
