/*
 * Contract to expand or collapse a tagged app bar, with optional velocity values.
 */
package com.sy277.app.core.inner;

public interface IAppBarScroll {
    void expandAppBarLayout(String tag, float... velocity);

    void collapsingAppBarLayout(String tag, float... velocity);
}
