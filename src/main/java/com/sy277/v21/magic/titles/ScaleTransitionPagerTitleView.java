/*
 * Pager tab title that adds scaling to the parent's color transition: it sits at a minimum scale
 * when inactive, grows to full size as it becomes current, and bolds its text while selected.
 */
package com.sy277.v21.magic.titles;

import android.content.Context;
import android.text.TextPaint;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        mMinScale = 0.88f;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   // 实现颜色渐变
        // Interpolates from mMinScale at enterPercent 0 to 1.0 at 1; with the default 0.88,
        // halfway gives 0.88 + 0.12 × 0.5 = 0.94.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        TextPaint textPaint = getPaint();
        boolean isCurrentItem=isSelected();
        if (isCurrentItem){
            textPaint.setFakeBoldText(true);
        }else {
            textPaint.setFakeBoldText(false);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);  // 实现颜色渐变
        // Mirrors onEnter, going from 1.0 at leavePercent 0 down to mMinScale at 1; bold text is
        // only updated in onEnter.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }
}
