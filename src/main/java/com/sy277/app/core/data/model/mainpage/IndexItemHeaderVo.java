package com.sy277.app.core.data.model.mainpage;

/**
 * A section title row of a home page list.
 */
public class IndexItemHeaderVo {
    private String title;

    /**
     * The title is fixed once made; the class has no setter.
     */
    public IndexItemHeaderVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
