/*
 * Binds one "limited-time free" new-game row. It loads the game's images and text, shows its
 * coupons two per page in a ViewPager2, and wires up coupon claiming, the paging arrows, detail
 * navigation and one-key download. Coupon claims reach the host fragment only when it is a
 * NewGameListFragment, and they pass the row's current layout position. Page positions are kept
 * per game id in a map on this item holder, which every bound row shares. Each view holder keeps
 * its last page callback so that a rebind can remove it first.
 */
package com.sy277.v21.ui.holder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.model.Progress
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.databinding.ItemNewGameFreeBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app1.core.view.game.NewGameDetailInfoFragment
import com.sy277.app1.model.main.recommend.CouponInfoVo
import com.sy277.app1.model.main.recommend.LimitDiscountContainerDataGameVo
import com.sy277.v21.ui.NewGameListFragment
import com.sy277.v21.ui.adapter.NewGameFreeCouponPagerAdapter
import com.sy277.v24.HolderDL
import com.sy277.v24.OneKeyDownloadHelper

import java.io.File

/**
 * 新游中「限时免费」Holder
 */
class NewGameFreeHolder(c: Context?) :
    AbsItemHolder<LimitDiscountContainerDataGameVo, NewGameFreeHolder.VHolder>(
        c
    ) {
    private var lastIndex = 0
    /**
     * Maps game id to the last scrolled page. A null gameid is a valid key, so all games without
     * an id share one entry.
     */
    private val lastIndexMap = HashMap<String?, Int>()

    override fun getLayoutResId(): Int {
        return R.layout.item_new_game_free
    }

    override fun onBindViewHolder(holder: VHolder, item: LimitDiscountContainerDataGameVo) {
        // The binding is null when the holder was built from a null view, and then nothing is
        // bound.
        val vb = holder.vb ?: return
        GlideUtils.loadRoundImage(
            mContext,
            item.gameicon, vb.icon
        )
        GlideUtils.loadNormalImage(mContext, item.pic?:"", vb.ivPic)
        vb.tvTitle.text = item.gamename?:""
        vb.tvGenre.text = item.genre_str?:""
        // A null online_time shows only the "上线" suffix.
        vb.tvOnline.text = (item.online_time?:"")+ "上线"
        vb.tvSong.text = "¥${item.coupon_amount?:0}"

        // Clicking a single coupon forwards it, with this row's position read at click time, to
        // the fragment's getCoupon. Under any other host the click does nothing.
        val adapter = NewGameFreeCouponPagerAdapter {
            _mFragment?.apply {
                if (this is NewGameListFragment) {
                    getCoupon(it, holder.layoutPosition)
                }
            }
        }
        // A null list is treated as empty and takes the else branch below.
        var couponList = item.coupon_list
        if (couponList == null)
            couponList = ArrayList()

        var count = 0
        // Becomes true if at least one coupon has status 1; a null status never counts. It picks
        // both the button text and what the button does.
        var canAllGetCoupon = false
        // The old callback is removed before either branch, so an empty list leaves no callback
        // registered on the pager.
        holder.pageCallback?.let { vb.vp.unregisterOnPageChangeCallback(it) }
        holder.pageCallback = null
        if (couponList.isNotEmpty()) {
            for (couponInfoVo in couponList) {
                couponInfoVo.status?.let {
                    if (it == 1) {
                        canAllGetCoupon = true
                    }
                }
            }
            vb.tvGetAndDownload.text = if (canAllGetCoupon) "一键全部领取" else "已全部领取,去下载"
            var noEnoughPageCount = false
            if (couponList.size % 2 == 1) {
                noEnoughPageCount = true
            }
            // The page count is the coupon count divided by two, rounded up. For example, 5
            // coupons give 5/2 = 2, plus 1 for the odd one, so 3 pages.
            count = couponList.size / 2 + if (noEnoughPageCount) 1 else 0
            val aList = ArrayList<Pair<CouponInfoVo, CouponInfoVo?>>()
            for (i in 0 until count) {
                // Only the last page of an odd-sized list takes this branch. With 5 coupons, page
                // 2 holds coupon 4 paired with null.
                if (count - 1 == i && noEnoughPageCount) {
                    //最后一页了
                    aList.add(Pair(couponList[i * 2], null))
                } else {
                    aList.add(Pair(couponList[i * 2], couponList[i * 2 + 1]))
                }
            }
            adapter.data = aList
            vb.vp.adapter = adapter
            // Restores the page saved for this game; this runs before the callback below is
            // registered.
            vb.vp.setCurrentItem(lastIndexMap[item.gameid] ?: 0)
            // The callback from the previous bind of this view was removed above, so only the
            // current game's callback stays registered.
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // The page is stored per game, so each row restores its own page at the
                    // setCurrentItem call.
                    lastIndex = position
                    lastIndexMap[item.gameid] = position
                }
            }
            holder.pageCallback = callback
            vb.vp.registerOnPageChangeCallback(callback)
        } else {
            vb.tvGetAndDownload.text = "已全部领取,去下载"
            // The count stays 0 here, so the right arrow always shows the last-page toast.
            vb.vp.adapter = null
        }

        vb.ivLeft.setOnClickListener {
            if (vb.vp.currentItem > 0) {
                vb.vp.currentItem = vb.vp.currentItem - 1
            } else {
                ToastUtils.showShort("已经是第一页了")
            }
        }

        vb.ivRight.setOnClickListener {
            // Uses the page count captured at this bind. With 3 pages, the arrow advances only
            // from pages 0 and 1.
            if (vb.vp.currentItem < count - 1) {
                vb.vp.currentItem = vb.vp.currentItem + 1
            } else {
                ToastUtils.showShort("已经是最后一页了")
            }
        }

        vb.tvGetAndDownload.setOnClickListener {
            // The flag is captured at bind time, so a claim changes this button only after the row
            // is bound again.
            if (canAllGetCoupon) {
                _mFragment?.apply {
                    if (this is NewGameListFragment) {
                        getAllCoupon(item, holder.layoutPosition)
                    }
                }
            } else {
                //去下载
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    NewGameDetailInfoFragment.newInstance(item.gameid?.toIntOrNull() ?: 0,item.game_type?.toIntOrNull()?:0)
                )
            }
        }

        //一键下载处理 begin
        val gid = item.gameid?.toIntOrNull() ?: -1
        // The id is -1 when gameid is missing or not numeric. The detail navigation below uses 0
        // instead.
        val dl = getDownloadListener(gid, vb.tvDownload)
        val vo = item.toGameInfo()
        // The button's state is restored before the click listener is set, so a recycled row shows
        // this game's state and not the previous one's.
        OneKeyDownloadHelper.resumeState(vb.tvDownload, vo,dl)
        vb.tvDownload.setOnClickListener { v: View? ->
            OneKeyDownloadHelper.clickDownload(
                mContext, vo, dl
            )
        }
        //一键下载处理 end

        vb.ivPic.setOnClickListener {
            //去详情
            FragmentHolderActivity.startFragmentInActivity(
                mContext,
                NewGameDetailInfoFragment.newInstance(item.gameid?.toIntOrNull() ?: 0,item.game_type?.toIntOrNull()?:0)
            )
        }
        // This view, the banner and the "go download" branch all open the same detail fragment.
        vb.vAction.setOnClickListener {
            //去详情
            FragmentHolderActivity.startFragmentInActivity(
                mContext,
                NewGameDetailInfoFragment.newInstance(item.gameid?.toIntOrNull() ?: 0,item.game_type?.toIntOrNull()?:0)
            )
        }
    }

    override fun createViewHolder(view: View?): VHolder {
        return VHolder(view)
    }


    //一键下载处理 begin
    private fun getDownloadListener(gameId: Int, tvDL: TextView?): HolderDL {


        // Reuses the listener already tracked for this game and points its text at this row's
        // view. A new listener is built only when none exists.
        var fileHelper = OneKeyDownloadHelper.getDL(gameId)
        fileHelper?.bindText(tvDL)
        if (null == fileHelper) {
            fileHelper = object : HolderDL("" + gameId, tvDL) {
                override fun onStart(progress: Progress) {
                    freshText("0.0%")
                }

                override fun onProgress(progress: Progress) {
                    val totalSize = progress.totalSize
                    // Avoids dividing by zero when the total size is unknown or not positive. A
                    // total of 0 becomes 1.
                    val totalSizeTmp = if (totalSize <= 0) 1L else totalSize
                    var progressNum = progress.currentSize * 100.0 / totalSizeTmp
                    // Values above 100 are reset to 0. For example, 150 of 100 bytes displays
                    // "0.0%".
                    if (progressNum > 100) {
                        progressNum = 0.0
                    }
                    // Formats with the device's default locale and one decimal place, so 12.345
                    // displays "12.3%".
                    val str = String.format("%.1f", progressNum)
                    freshText("$str%")
                }

                override fun onFinish(file: File, progress: Progress) {
                    // The label depends on whether the game is already installed, but install is
                    // called in both cases.
                    if (OneKeyDownloadHelper.checkInstalled(gameId, null)) {
                        freshText("打开")
                    } else {
                        freshText("安装")
                    }
                    OneKeyDownloadHelper.install(file, progress)
                }

                // Errors and removals leave the last progress text in place.
                override fun onError(progress: Progress) {}
                override fun onRemove(progress: Progress) {

                }
            }
        }
        return fileHelper
    }
    //一键下载处理 end

    class VHolder(v: View?) : AbsHolder(v) {
        /**
         * Null when the holder was built from a null view.
         */
        var vb: ItemNewGameFreeBinding? = null
        /**
         * Holds the callback that the last bind registered on the pager, so the next bind can
         * unregister it.
         */
        var pageCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            vb = v?.let { ItemNewGameFreeBinding.bind(it) }
        }
    }
}
