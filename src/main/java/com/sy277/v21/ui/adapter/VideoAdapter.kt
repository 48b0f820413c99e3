/*
 * Binds each VideoItemBean to a video page: name, genre, size, up to three labels or a summary,
 * like, comment and share counters, up to two coupon cards, a download button, and a looping
 * player with a poster frame. Clicks are passed to four nullable callbacks set by the host. Detail
 * and coupon screens are opened directly through FragmentHolderActivity. The download button,
 * coupon claims and most action clicks go through OneKeyDownloadHelper with one HolderDL per game.
 * The companion holds the danmu flag and a fallback coupon list that every row shares.
 */
package com.sy277.v21.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cn.jzvd.JZDataSource
import com.lzy.okgo.model.Progress
import com.sy277.app.R
import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.coupon.CouponFragment
import com.sy277.app.databinding.PagerItemVideioBinding
import com.sy277.app.glide.GlideLoadHelper
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment
import com.sy277.v21.data.VideoItemBean
import com.sy277.v24.HolderDL
import com.sy277.v24.OneKeyDownloadHelper
import java.io.File

/**
 * Rows are rebound on reuse. bindView resets each visibility it touches before setting it, and it
 * replaces every click listener on each bind.
 */
class VideoAdapter : QuickAdapter<VideoItemBean, PagerItemVideioBinding>() {
    /**
     * Set by the host before binding. Each is invoked null-safely, so an unset callback leaves the
     * click with only its download-state refresh.
     */
    var likeCB: ((item: VideoItemBean, position: Int) -> Unit)? = null
    var shareCB: ((item: VideoItemBean) -> Unit)? = null
    /**
     * Receives the tapped coupon from either card, together with the adapter position of the row.
     */
    var couponCB: ((item: CouponListVo.DataBean, position: Int) -> Unit)? = null
    var commonCB: ((item: VideoItemBean, position: Int) -> Unit)? = null

    override fun getVB(parent: ViewGroup): PagerItemVideioBinding =
        PagerItemVideioBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    companion object {
        // Shared by all rows and adapter instances. Only the danmu switch flips it, and binding
        // never resets it.
        var isDMOpen = true
        var currentIndex = 0
        // Fallback coupons for any item whose own coupon_list is null or empty. Changing its
        // contents affects rows bound afterwards.
        var couponList: MutableList<CouponListVo.DataBean> = ArrayList()
    }

    override fun bindView(vb: PagerItemVideioBinding, data: VideoItemBean, position: Int) {
        vb.apply {
            val tvDL = vb.tvDownload
            tvName.text = data.gamename ?: ""
            tvGenre.text = data.genre_str ?: ""
            // Type 3 hides the size. Other types show client_size with an M suffix, or 0M when it
            // is missing.
            if (data.game_type == 3) {
                tvSize.visibility = View.GONE
            } else {
                tvSize.text = "${data.client_size ?: "0"}M"
                tvSize.visibility = View.VISIBLE
            }
            // Reset first, because a recycled row may still show tags from an earlier type-1 item.
            tvDes.visibility = View.VISIBLE
            tvTag1.visibility = View.INVISIBLE
            tvTag2.visibility = View.INVISIBLE
            tvTag3.visibility = View.INVISIBLE
            // Only type 1 with labels swaps the summary for tags. Labels past the third are
            // ignored, and with two labels the third tag stays invisible.
            if (data.game_type == 1 && !data.game_labels.isNullOrEmpty()) {
                tvDes.visibility = View.INVISIBLE
                data.game_labels?.forEachIndexed { index, bean ->
                    when (index) {
                        0 -> {
                            tvTag1.visibility = View.VISIBLE
                            tvTag1.text = bean.label_name ?: ""
                        }
                        1 -> {
                            tvTag2.visibility = View.VISIBLE
                            tvTag2.text = bean.label_name ?: ""
                        }
                        2 -> {
                            tvTag3.visibility = View.VISIBLE
                            tvTag3.text = bean.label_name ?: ""
                        }
                    }
                }
            }
            vAction.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    vb.root.context,
                    NewGameDetailInfoFragment.newInstance(
                        data.gameid ?: 0, data.game_type ?: 1
                    )
                )
            }
            // A value of 0 means not yet liked, so the button stays enabled with the outline icon.
            // Any other value disables it and shows the filled icon.
            tvActionLike.isEnabled = data.is_favorite == 0
            tvActionLike.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourcesCompat.getDrawable(
                    vb.root.context.resources,
                    if (data.is_favorite == 0) {
                        R.mipmap.video_action_like
                    } else {
                        R.mipmap.video_action_liked
                    },
                    null
                ),
                null,
                null
            )

            val vo = data.toGameInfo()
            // A missing gameid becomes -1 for the listener key. The resumeState call right after
            // paints the current download state when the row is bound.
            val dl = getDownloadListener(data.gameid ?: -1, vb.tvDownload)
            OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
            // Calling resumeState after clickDownload repaints the label with whatever state the
            // click produced.
            tvDL.setOnClickListener {
                OneKeyDownloadHelper.clickDownload(vb.root.context, vo, dl)
                OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
            }

            GlideUtils.loadRoundImage(vb.root.context, data.gameicon, ivIcon)
            tvDes.text = data.game_summary ?: ""
            tvActionComment.text = data.comment_count.toString()
            tvActionLike.text = data.favorite_count.toString()
            val couponList = data.coupon_list
            // Items without their own coupons fall back to the shared coupon list
            val finalList = if (couponList.isNullOrEmpty()) {
                VideoAdapter.couponList
            } else couponList
            coupon1.visibility = View.VISIBLE
            // couponList is the item's own list. When it is empty, finalList is the shared list,
            // which may itself be empty and then hides both cards. For example, a shared list of
            // three coupons shows only the first two.
            if (couponList.isNullOrEmpty()) {
                if (finalList.isNullOrEmpty()) {
                    coupon1.visibility = View.GONE
                    coupon2.visibility = View.GONE
                } else {
                    if (finalList.size > 1) {
                        coupon2.visibility = View.VISIBLE
                        val item = finalList[1]
                        tvC22.text = item.amount.toString()
                        tvC23.text = item.use_cdt_2
                        // Status 10 selects the claimed label, and any other status shows the
                        // claim label. Tapping also runs clickDownload1 for the game before
                        // couponCB is notified.
                        tvC24.text = if (item.status == 10) "已\n领\n取" else "领\n取"
                        tvC24.setOnClickListener {
                            OneKeyDownloadHelper.clickDownload1(vb.root.context, vo, dl)
                            OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                            couponCB?.invoke(item, position)
                        }
                    } else {
                        coupon2.visibility = View.GONE
                    }
                    val item = finalList[0]
                    tvC2.text = item.amount.toString()
                    tvC3.text = item.use_cdt_2
                    tvC4.text = if (item.status == 10) "已\n领\n取" else "领\n取"
                    tvC4.setOnClickListener {
                        OneKeyDownloadHelper.clickDownload1(vb.root.context, vo, dl)
                        OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                        couponCB?.invoke(item, position)
                    }
                }
            } else {
                // Here the item has its own coupons, so finalList is that list. The second card
                // appears only with at least two entries, and the first card always uses index 0.
                finalList.run {
                    if (size > 1) {
                        coupon2.visibility = View.VISIBLE
                        val item = get(1) ?: return@run
                        tvC22.text = item.amount.toString()
                        tvC23.text = item.use_cdt_2
                        tvC24.text = if (item.status == 10) "已\n领\n取" else "领\n取"
                        tvC24.setOnClickListener {
                            OneKeyDownloadHelper.clickDownload1(vb.root.context, vo, dl)
                            OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                            couponCB?.invoke(item, position)
                        }
                    } else {
                        coupon2.visibility = View.GONE
                    }
                }
                finalList.run {
                    val item = get(0) ?: return@run
                    tvC2.text = item.amount.toString()
                    tvC3.text = item.use_cdt_2
                    tvC4.text = if (item.status == 10) "已\n领\n取" else "领\n取"
                    tvC4.setOnClickListener {
                        OneKeyDownloadHelper.clickDownload1(vb.root.context, vo, dl)
                        OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                        couponCB?.invoke(item, position)
                    }
                }
            }

            tvActionShare.setOnClickListener {
                OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                shareCB?.invoke(data)
            }
            tvActionComment.setOnClickListener {
                OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                commonCB?.invoke(data, position)
            }
            tvActionLike.setOnClickListener {
                OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                likeCB?.invoke(data, position)
            }
            // An item without its own coupons opens the generic coupon screen, even if shared
            // coupons are shown. An item with its own coupons opens the game detail.
            vActionCoupon.setOnClickListener {
                if (couponList.isNullOrEmpty()) FragmentHolderActivity.startFragmentInActivity(
                    vb.root.context,
                    CouponFragment.newInstance(false)
                ) else {
                    FragmentHolderActivity.startFragmentInActivity(
                        vb.root.context,
                        NewGameDetailInfoFragment.newInstance(
                            data.gameid ?: 0, data.game_type ?: 1
                        )
                    )
                }
            }

            ivDanMuSwitch.setOnClickListener {
                OneKeyDownloadHelper.resumeState(tvDL, vo, dl)
                // The flag is global, so toggling it changes the value every row reads. Only this
                // row's icon and danmu view are updated here.
                isDMOpen = !isDMOpen
                if (isDMOpen) {
                    ivDanMuSwitch.setImageResource(R.mipmap.video_danmu_open)
                    dmView.resume()
                } else {
                    ivDanMuSwitch.setImageResource(R.mipmap.video_danmu_close)
                    dmView.pause()
                }
            }
            // The source loops. A missing URL is passed as an empty source.
            player.setUp(JZDataSource(data.video_url ?: "").apply {
                looping = true
            }, 0)
            // The poster is gameid.jpeg under the configured frame base. A null gameid produces
            // null.jpeg.
            player.posterImageView?.apply {
                GlideLoadHelper.load(
                    // the frame pictures' address is a setting (runs and tests point it at the local server)
                    context, System.getProperty("app.video_frame.url", "http://mp4.media.example/frame/") + "${data.gameid}.jpeg", this,
                    2
                )
            }
        }
    }

    /**
     * Reuses the helper's existing listener for this game and rebinds it to the current TextView,
     * so a download started from a recycled row keeps updating the visible label. A new HolderDL,
     * keyed by the game id string, is created only when none exists.
     */
    private fun getDownloadListener(gameId: Int, tv: TextView): HolderDL =
        OneKeyDownloadHelper.getDL(gameId)?.apply { bindText(tv) } ?: object : HolderDL("" + gameId, tv) {
            override fun onStart(progress: Progress) {
                freshText("0.0%")
            }

            // Shows the percent with one decimal: 512 of 2048 bytes gives 25.0%. An unknown total
            // of 0 or less is treated as 1 so the division stays finite, and any result above 100
            // is shown as 0.0%.
            override fun onProgress(progress: Progress) {
                var totalSize = progress.totalSize
                if (totalSize <= 0) totalSize = 1L
                val num = progress.currentSize * 100.0 / totalSize
                freshText("${String.format("%.1f", if (num > 100) 0.0 else num)}%")
            }

            // The label depends on checkInstalled for this game. After that, the finished file is
            // passed to install.
            override fun onFinish(file: File, progress: Progress) {
                if (OneKeyDownloadHelper.checkInstalled(gameId, null)) freshText("打开")
                else freshText("安装")
                OneKeyDownloadHelper.install(file, progress)
            }

            override fun onError(progress: Progress) {
            }

            override fun onRemove(progress: Progress) {
            }
        }
}
