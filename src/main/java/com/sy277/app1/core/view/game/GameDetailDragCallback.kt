/*
 * Lets the user drag the app bar by touch at all times, with no condition checked.
 */
package com.sy277.app1.core.view.game

import com.google.android.material.appbar.AppBarLayout

class GameDetailDragCallback : AppBarLayout.Behavior.DragCallback() {
    /**
     * 始终允许拖拽
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
