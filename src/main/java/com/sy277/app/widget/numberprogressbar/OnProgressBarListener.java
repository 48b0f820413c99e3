/*
 * Callback reporting the current progress value together with its maximum.
 */
package com.sy277.app.widget.numberprogressbar;

public interface OnProgressBarListener {

    void onProgressChange(int current, int max);

}
