/*
 * Shows a titled, scrollable list of ItemsBean entries handed in through fragment arguments.
 * newInstance packs the title, a start position and the list into a Bundle, and initData reads the
 * same keys back. initView binds the layout and sets up the back bar before it calls initData,
 * because initData uses the binding to build a KefuItemAdapter over the list and scroll to the
 * stored position. Each row is a KefuItemHolder that shows the entry's title1 and content beside a
 * tag view with rounded corners.
 */
package com.sy277.app.core.view.kefu

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd91wan.lysy.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.kefu.KefuItemBean.ItemsBean
import com.sy277.app.core.data.model.kefu.NewKeFuViewModel
import com.sy277.app.databinding.FragmentKefuItemBinding

class KefuItemFragment : BaseFragment<NewKeFuViewModel?>() {
    lateinit var vb: FragmentKefuItemBinding

    /**
     * Index of the row to bring into view; it stays 0 when the argument is missing.
     */
    private var position = 0
    /**
     * Null when the arguments have no "itemsBeans" entry; the adapter then reports zero rows.
     */
    private var itemsBeans: ArrayList<ItemsBean>? = null
    private var title = ""

    private fun initData() {
        val args: Bundle?
        args = arguments
        // These keys must match the ones newInstance writes, or the fields fall back to their
        // defaults.
        title = args?.getString("title") ?: ""
        val args1: Bundle?
        args1 = arguments
        position = args1?.getInt("position", 0) ?: 0
        val args2: Bundle?
        args2 = arguments
        itemsBeans =
            if (args2 == null) null else args2.getParcelableArrayList<ItemsBean>("itemsBeans")

        setTitle(title)
        vb.apply {
            rlv.apply {
                // Keeps a reference to the list view in the recyclerView field declared further
                // down.
                recyclerView = this
                val manager = LinearLayoutManager(_mActivity)
                layoutManager = manager
                val kefuItemAdapter = KefuItemAdapter(itemsBeans)
                adapter = kefuItemAdapter
                // scroll to the requested entry unless no position was given
                if (position != -1) {
                    kefuItemAdapter.notifyDataSetChanged()
                    // An offset of 0 puts the target row flush with the top edge; for example,
                    // position 3 shows the fourth entry first.
                    manager.scrollToPositionWithOffset(position, 0)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_kefu_item
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // The binding must be assigned here, before initData runs, because initData reads it and
        // an unassigned lateinit throws.
        vb = FragmentKefuItemBinding.bind(mRootView)

        showSuccess()
        initActionBackBarAndTitle(getS(R.string.kefuzhongxin), true)
        setTitleBottomLine(8)
        initData()
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    private var recyclerView: RecyclerView? = null


    class KefuItemAdapter(private val items: ArrayList<ItemsBean>?) :
        RecyclerView.Adapter<KefuItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KefuItemHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_kefu_detail, null)
            return KefuItemHolder(view)
        }

        override fun onBindViewHolder(holder: KefuItemHolder, position: Int) {
            // If the list is null, the elvis return skips binding, so the row stays empty.
            holder.bind2(items?.get(position) ?: return)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }
    }

    companion object {
        fun newInstance(
            title: String,
            position: Int,
            itemsBeans: List<ItemsBean>?
        ): KefuItemFragment {
            val args = Bundle()
            val f = KefuItemFragment()
            args.putString("title", title)
            args.putInt("position", position)
            // A null list leaves the key out entirely, and initData then reads null.
            if (itemsBeans != null) {
                args.putParcelableArrayList(
                    "itemsBeans",
                    ArrayList(itemsBeans)
                )
            }
            f.arguments = args
            return f
        }
    }

    class KefuItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the row layout does not contain this id.
         */
        private val tagView: View = itemView.requireViewById(R.id.view_tag)
        private val titleView: TextView = itemView.requireViewById(R.id.tv_title)
        private val contentView: TextView = itemView.requireViewById(R.id.tv_content)

        /**
         * The rounded background is built once for each holder, not on each bind, so recycled rows
         * keep it.
         */
        init {
            val shape = GradientDrawable()
            // The corner radius is five times the value returned by ScreenUtils.getScreenDensity().
            shape.cornerRadius = 5 * ScreenUtils.getScreenDensity().toFloat()
            shape.setColor(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary))
            tagView.background = shape
        }

        fun bind2(data: ItemsBean?) {
            if (data == null) return
            titleView.text = data.title1
            contentView.text = data.content
        }
    }

    /**
     * Returning null gives this screen no state event key.
     */
    override fun getStateEventKey(): Any? {
        return null
    }
}
