// Stand-in for MagicIndicator's IPagerIndicator (not served): the mark drawn under the titles; it is
// given the titles' bounds and follows the pager's scroll. Implementations are Views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title, in the coordinates of the indicator's parent. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
