package com.sy277.app.core.data.model;

/**
 * One cell of a picture grid: type 1 is the add button, type 0 a picture; a picture of imageType
 * 0 is a local file at localUrl.
 */
public class ThumbnailBean {
    /**
     * Both types start at 0, so a new bean is a local-file picture until they are set.
     */
    private int type;
    private int imageType;
    private String localUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
