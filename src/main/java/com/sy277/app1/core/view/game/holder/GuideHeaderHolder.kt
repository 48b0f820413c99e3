/*
 * Fills a header with three image tiles taken from the first three entries of GuideHeaderVo.list.
 * Each tile loads its pic as a rounded image and forwards taps to the hosting fragment's
 * appJumpAction. Binding happens only when the list has more than two entries, the binding exists,
 * and none of the first three entries is null. Otherwise the views keep whatever they showed
 * before, including earlier click listeners.
 */
package com.sy277.app1.core.view.game.holder

import android.content.Context
import android.view.View

import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.databinding.ItemGuideHeaderBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.model.game.GuideHeaderVo

class GuideHeaderHolder(c: Context) :
    AbsItemHolder<GuideHeaderVo, GuideHeaderHolder.ViewHolder>(c) {

    override fun onBindViewHolder(holder: ViewHolder, item: GuideHeaderVo) {
        // This parses as (size ?: 0) > 2, so a null list counts as size 0 and nothing is bound.
        // Entries after the third are ignored.
        if (item.list?.size ?: 0 > 2 && holder.b != null) {
            item.list?.get(0)?.let { jumpInfo ->
                item.list?.get(1)?.let { jumpInfo1 ->
                    item.list?.get(2)?.let { jumpInfo2 ->
                        holder.b.iv1.setOnClickListener {
                            // The fragment is checked when the tap happens, not at bind time. The
                            // cast requires it to be a BaseFragment, and any other type throws
                            // ClassCastException.
                            if (_mFragment == null) return@setOnClickListener
                            (_mFragment as BaseFragment<*>).appJumpAction(jumpInfo)
                        }
                        holder.b.iv2.setOnClickListener {
                            if (_mFragment == null) return@setOnClickListener
                            (_mFragment as BaseFragment<*>).appJumpAction(jumpInfo1)
                        }
                        holder.b.iv3.setOnClickListener {
                            if (_mFragment == null) return@setOnClickListener
                            (_mFragment as BaseFragment<*>).appJumpAction(jumpInfo2)
                        }
                        // A null pic becomes an empty string. The placeholder resource and radius
                        // 10 are passed through to GlideUtils, and the same call is repeated for
                        // the other two tiles.
                        GlideUtils.loadRoundImage(
                            mContext,
                            jumpInfo.pic ?: "",
                            holder.b.iv1,
                            R.mipmap.img_placeholder_h,
                            10
                        )
                        GlideUtils.loadRoundImage(
                            mContext,
                            jumpInfo1.pic ?: "",
                            holder.b.iv2,
                            R.mipmap.img_placeholder_h,
                            10
                        )
                        GlideUtils.loadRoundImage(
                            mContext,
                            jumpInfo2.pic ?: "",
                            holder.b.iv3,
                            R.mipmap.img_placeholder_h,
                            10
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_guide_header
    }

    override fun createViewHolder(view: View?): ViewHolder {
        return ViewHolder(view)
    }

    class ViewHolder(v: View?) : AbsHolder(v) {
        val b: ItemGuideHeaderBinding? = if (v == null) null else ItemGuideHeaderBinding.bind(v)
    }

}
