package com.sy277.v24

import android.widget.TextView
import com.lzy.okserver.download.DownloadListener
import java.util.WeakHashMap

/**
 * Download listener of one game's one-key download button. The text view it writes to can be
 * rebound when a list row is recycled; a view rebound to another game's listener is no longer
 * written by this one.
 */
abstract class HolderDL(tag: String, tv: TextView?) : DownloadListener(tag) {
    private var tv: TextView? = null

    init {
        bindText(tv)
    }

    fun bindText(tv: TextView?) {
        this.tv = tv
        // The listener bound last claims the view. The map holds its keys weakly, so a discarded
        // row's view can still be collected.
        if (tv != null) owners[tv] = this
    }

    fun freshText(text: String) {
        val view = tv ?: return
        // Writes only while this listener still owns the view, so a recycled row never shows
        // another game's text.
        if (owners[view] === this) view.text = text
    }

    companion object {
        private val owners = WeakHashMap<TextView, HolderDL>()
    }
}
