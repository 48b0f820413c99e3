/*
 * Base list adapter: subclasses create a view binding in getVB and fill it in bindView, and each
 * holder carries the binding that bindView receives.
 */
package com.sy277.v21.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.sy277.v21.ui.holder.BaseBindingHolder

abstract class QuickAdapter<S, T : ViewBinding>(d: MutableList<S>  = mutableListOf()) :
    RecyclerView.Adapter<BaseBindingHolder<T>>() {

    /**
     * Replacing or changing this list sends no change notification.
     */
    var data: MutableList<S> = d

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingHolder<T> {
        return BaseBindingHolder(getVB(parent))
    }

    abstract fun getVB(parent: ViewGroup): T

    override fun onBindViewHolder(holder: BaseBindingHolder<T>, position: Int) {
        bindView(holder.vb, data[position], position)
    }

    abstract fun bindView(vb: T, data: S, position: Int)

    override fun getItemCount(): Int {
        return data.size
    }
}
