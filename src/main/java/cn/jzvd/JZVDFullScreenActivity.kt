/*
 * Full-screen player screen that is started with "url" and "time" extras. It closes at once if the
 * url is missing or empty; otherwise it plays the url full screen and seeks to the time after a
 * delay.
 */
package cn.jzvd

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class JZVDFullScreenActivity : AppCompatActivity() {
    private var isReady = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jz_layout_full)
        val url = intent.getStringExtra("url") ?: ""
        val time = intent.getLongExtra("time", 0)
        if (url.isEmpty()) {
            finish()
            return
        }
        val jzVdStd = requireViewById<JzvdStd>(R.id.jzvd)
        jzVdStd.setUp(url, "", Jzvd.SCREEN_FULLSCREEN)
        jzVdStd.startVideoAfterPreloading()
        // The seek and the reveal run one second later, which gives the player time to start
        // before mediaInterface is used.
        jzVdStd.postDelayed({
            jzVdStd.mediaInterface.seekTo(time)
            jzVdStd.visibility = View.VISIBLE
        }, 1000)
    }
}
