/*
 * Shows strings added with addData as a row of text items, widening the first and last to
 * displayWidth while the others wrap their text. addData and clear only change the list and send
 * no change notification.
 */
package com.sy277.v21.ui.danmu

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sy277.app.R

class DMAdapter(private val displayWidth: Int):RecyclerView.Adapter<DMHolder>() {

    private var data = mutableListOf<String>()

    /**
     * With one item, position 0 is also the last and gets type 0; with three items, positions 0
     * and 2 get type 0.
     */
    override fun getItemViewType(position: Int): Int {
        //0为首尾项，宽度为displayWidth；1为自然宽度显示
        return if(position==0||position==(data.size-1))
            0
        else 1
    }

    fun addData(str:String){
        data.add(str)
    }

    fun clear(){
        data.clear()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DMHolder {
        // A null parent leaves the inflated view without layout params, so type 0 builds them here
        // and onBindViewHolder supplies them for type 1.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dm_text,null,false)
        if(viewType==0){
            val layoutParams =  view.layoutParams as LinearLayout.LayoutParams? ?: LinearLayout.LayoutParams(displayWidth, LayoutParams.MATCH_PARENT)
            layoutParams.width = displayWidth
            layoutParams.height =  LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
        return DMHolder(view)
    }

    override fun onBindViewHolder(holder: DMHolder, position: Int) {
        holder.itemView.layoutParams =  holder.itemView.layoutParams ?: LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT)
        holder.tv?.text = data[position]
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
