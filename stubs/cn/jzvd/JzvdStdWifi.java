// Stand-in for JzvdStdWifi (cn.jzvd), a player of JiaoZiVideoPlayer's demo that the served
// jiaozivideoplayer AAR does not hold; it is the served JzvdStd player.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JzvdStdWifi extends JzvdStd {

    public JzvdStdWifi(Context context) {
        super(context);
    }

    public JzvdStdWifi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
