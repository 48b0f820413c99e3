package com.sy277.v21.ui.danmu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R

/**
 * Keeps the item view's text view with id tv, looked up once when the holder is built.
 */
class DMHolder(v: View):RecyclerView.ViewHolder(v) {
    var tv: TextView? = null
    init {
        tv = v.findViewById(R.id.tv)
    }
}
