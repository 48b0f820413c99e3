/*
 * Binds one Active648Item into a list row showing the game icon, name, genre, a styled card line
 * and a download button whose text follows download progress. The item is turned into game info
 * and paired with a HolderDL from getDownloadListener, and OneKeyDownloadHelper takes both to set
 * the button state and to start downloads on click. Tapping the card button posts a CardEvent on
 * the default EventBus, and tapping the row opens the game detail fragment.
 */
package com.sy277.v21.ui.holder

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.lzy.okgo.model.Progress
import com.sy277.app.R
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.databinding.ItemActive648Binding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment
import com.sy277.v21.Active648Item
import com.sy277.v21.event.CardEvent
import com.sy277.v24.HolderDL
import com.sy277.v24.OneKeyDownloadHelper

import java.io.File

import org.greenrobot.eventbus.EventBus

class Active648Holder(context: Context) :
    AbsItemHolder<Active648Item, BindingHolder<ItemActive648Binding>>(context) {
    override fun getLayoutResId(): Int = R.layout.item_active648

    override fun createViewHolder(view: View): BindingHolder<ItemActive648Binding> {
        val vb = ItemActive648Binding.bind(view)
        return BindingHolder(vb)
    }

    override fun onBindViewHolder(
        holder: BindingHolder<ItemActive648Binding>,
        item: Active648Item
    ) {
        val vb = holder.vb
        GlideUtils.loadRoundImage(mContext, item.gameicon, vb.icon, R.mipmap.ic_placeholder)
        vb.tvName.text = item.gamename ?: ""
        vb.tvGenre.text = item.genre_str ?: ""
        // Builds the card line from the card label followed by the card content, with a localized
        // prefix and both ASCII and full-width colons removed.
        val content = SpannableStringBuilder(
            "${getS(R.string.active648_card)} : ${
                item.cardinfo?.cardcontent?.replace(getS(R.string.libaoneirong), "")
                    ?.replace(":", "")?.replace("：", "")
            }"
        )
        // enlarge and colour the leading card title
        content.setSpan(AbsoluteSizeSpan(SizeUtils.sp2px(16f)), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Both spans cover the first nine characters of the built text.
        content.setSpan(ForegroundColorSpan(Color.parseColor("#D0401E")), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        vb.tvContent.text = content
        val info = item.toGameInfo()
        // A missing game id becomes -1 for the download listener, while the detail screen below
        // falls back to 0.
        val gId = item.gameid ?: -1
        val dl = getDownloadListener(gId, vb.tvDownload)
        OneKeyDownloadHelper.resumeState(vb.tvDownload, info, dl)
        vb.ivBtn.setOnClickListener {
            // adapterPosition is read when the click happens, so the event carries the row's
            // position at that moment rather than at bind time.
            EventBus.getDefault().post(CardEvent(item.cardid ?: "", holder.adapterPosition))
        }
        vb.tvDownload.setOnClickListener {
            OneKeyDownloadHelper.clickDownload(mContext, info, dl)
        }
        vb.vAction.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(
                mContext,
                NewGameDetailInfoFragment.newInstance(
                    item.gameid ?: 0,
                    item.game_type ?: 0
                )
            )
        }
    }

    private fun appendArray(arr: List<String>?): String {
        var result = ""
        arr?.forEach {
            result = "$result$it · "
        }
        return result.substring(0, result.length - 4)
    }

    /**
     * Reuses the listener OneKeyDownloadHelper already holds for this game id and re-points it at
     * this row's TextView, because rows are recycled. A new HolderDL, keyed by the id as a string,
     * is built only when none is held.
     */
    private fun getDownloadListener(gId: Int, tv: TextView): HolderDL {
        var dl = OneKeyDownloadHelper.getDL(gId)
        dl?.bindText(tv)
        if (dl == null) {
            dl = object : HolderDL("" + gId, tv) {
                override fun onStart(progress: Progress) {
                    freshText("0.0%")
                }

                override fun onProgress(progress: Progress) {
                    // Percent of bytes received: 512 of 2048 gives 25.0 and shows "25.0%". A total
                    // of zero or less divides by 1 instead of zero, and any result over 100 is
                    // shown as 0.0%.
                    val per =
                        progress.currentSize * 100.0 / (if ((progress.totalSize <= 0)) 1 else progress.totalSize)
                    val fr = if (per > 100)
                        0.0
                    else
                        per
                    freshText("%.1f".format(fr) + "%")
                }

                override fun onError(progress: Progress) {
                }

                override fun onFinish(t: File, progress: Progress) {
                    // The label depends on whether the game is already installed, and the finished
                    // file is then handed to the helper for installation.
                    if (OneKeyDownloadHelper.checkInstalled(gId, statusTv = null))
                        freshText("打开")
                    else
                        freshText("安装")
                    OneKeyDownloadHelper.install(t, progress)
                }

                override fun onRemove(progress: Progress) {
                }
            }
        }
        return dl
    }
}
