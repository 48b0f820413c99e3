package com.sy277.app.core.data.model.nodata;

import com.sy277.app.base.holder.AbsHolder;

/**
 * Item shown in place of a list that came back empty: an icon, an optional word, and the size mode
 * of the row (1 fills the list, 2 wraps its height below a top padding).
 */
public class EmptyDataVo {
    private int emptyResourceId;
    private String emptyWord;
    private int resEmptyWordColor;
    /**
     * Defaults to 1, so a plain EmptyDataVo fills the list; setLayout(2) wraps the row below
     * paddingTop.
     */
    private int layoutWidth = 1;
    private int paddingTop;
    private OnLayoutListener onLayoutListener;

    public EmptyDataVo() {
    }

    public EmptyDataVo(int emptyResourceId) {
        this.emptyResourceId = emptyResourceId;
    }

    /**
     * The setters return this so calls chain, e.g. new
     * EmptyDataVo(icon).setLayout(2).setPaddingTop(20).
     */
    public EmptyDataVo setLayout(int layoutWidth) {
        this.layoutWidth = layoutWidth;
        return this;
    }

    public EmptyDataVo setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public int getEmptyResourceId() {
        return emptyResourceId;
    }

    public String getEmptyWord() {
        return emptyWord;
    }

    public int getResEmptyWordColor() {
        return resEmptyWordColor;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public OnLayoutListener getOnLayoutListener() {
        return onLayoutListener;
    }

    public interface OnLayoutListener {
        void onLayout(AbsHolder holder);
    }
}
