/*
 * Binds a GameInfoVo into a featured-game row with a banner image, icon, name, genre, summary, two
 * optional tags and a download button. Tapping the row opens the game detail fragment. Both the
 * download button and the banner start the download through OneKeyDownloadHelper, using the
 * HolderDL from getDownloadListener, which keeps the button text in step with progress.
 */
package com.sy277.v21.ui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.lzy.okgo.model.Progress
import com.sy277.app.R
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.databinding.ItemJpGameBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment
import com.sy277.v24.HolderDL
import com.sy277.v24.OneKeyDownloadHelper

import java.io.File

class JPGameHolder(context: Context?) :
    AbsItemHolder<GameInfoVo, BindingHolder<ItemJpGameBinding>>(context) {
    override fun getLayoutResId(): Int = R.layout.item_jp_game

    /**
     * Ignores the passed view and inflates a fresh binding from mContext, so the row's views come
     * from that binding.
     */
    override fun createViewHolder(view: View?): BindingHolder<ItemJpGameBinding> {
        val vb = ItemJpGameBinding.inflate(LayoutInflater.from(mContext))
        return BindingHolder(vb)
    }

    override fun onBindViewHolder(holder: BindingHolder<ItemJpGameBinding>, item: GameInfoVo) {
        val vb = holder.vb
        GlideUtils.loadRoundImage(mContext, item.pic, vb.iv, R.mipmap.img_placeholder_v_2)
        GlideUtils.loadRoundImage(mContext, item.gameicon, vb.icon, R.mipmap.ic_placeholder)
        vb.tvName.text = item.gamename
        vb.tvGenre.text = item.genre_str
        vb.tvDes.text = item.game_summary
        // The coupon tag shows only when has_coupon is exactly 1, and every other value hides it.
        if (item.has_coupon == 1) {
            vb.tvTag1.text = getS(R.string.daijinquan)
            vb.tvTag1.visibility = View.VISIBLE
        } else vb.tvTag1.visibility = View.GONE
        // The second tag shows the first label's name and is removed from the layout when there is
        // no label.
        if (item.first_label != null) {
            vb.tvTag2.text = item.first_label.label_name
            vb.tvTag2.visibility = View.VISIBLE
        } else
            vb.tvTag2.visibility = View.GONE
        vb.v.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(
                mContext,
                NewGameDetailInfoFragment.newInstance(
                    item.gameid,
                    item.game_type
                )
            )
        }
        val dl = getDownloadListener(item.gameid, vb.tvDownload)
        // Lets the helper set the button's current state for this game, using the same listener
        // the click handlers below use.
        OneKeyDownloadHelper.resumeState(vb.tvDownload, item, dl)
        vb.tvDownload.setOnClickListener {
            OneKeyDownloadHelper.clickDownload(mContext, item, dl)
        }
        vb.iv.setOnClickListener {
            OneKeyDownloadHelper.clickDownload(mContext, item, dl)
        }
    }

    /**
     * Returns the listener already held for this game id, rebound to this row's TextView, or a new
     * one keyed by the id string when none is held.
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
                    // 1 MB received of 4 MB gives 25.0%. A total of zero or less divides by 1, and
                    // any result over 100 is shown as 0.0%.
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
                    // The label reflects the installed check before the file is passed on for
                    // installation.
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
