/*
 * Shows a vertically paged list of videos in a RecyclerView, filled from a cache or from the first
 * page fetched through the view model, and appends further pages as the user nears the end. The
 * adapter's share, like, comment and coupon callbacks call into the view model or the main
 * activity and redraw single items. A pager listener drives playback and the scrolling comment
 * overlay: on each new page it starts the video and fills the overlay from that item's comments,
 * and on release it stops all videos unless an item refresh is pending. Playback also stops when
 * the fragment is hidden or stopped.
 */
package com.sy277.v21.ui

import android.content.Context
import android.os.Bundle
import android.widget.ImageView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStdWifi

import com.blankj.utilcode.util.ToastUtils
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.coupon.CouponListVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.view.main.MainActivity
import com.sy277.app.core.vm.game.GameViewModel
import com.sy277.app.databinding.FragmentVideioBinding
import com.sy277.app.network.utils.ChannelUtils
import com.sy277.app1.AppModel
import com.sy277.app1.utils.ShareUtils
import com.sy277.v21.data.VideoData
import com.sy277.v21.data.VideoItemBean
import com.sy277.v21.ui.adapter.VideoAdapter
import com.sy277.v21.ui.danmu.DMView
import com.sy277.v21.ui.widget.OnViewPagerListener
import com.sy277.v21.ui.widget.ViewPagerLayoutManager

class VideoFragment : BaseFragment<GameViewModel>() {

    private var vb: FragmentVideioBinding? = null
    var videoAdapter: VideoAdapter? = null
    var page = 1
    /**
     * Position last played; -1 means none, so the first selection always counts as a change.
     */
    private var lastPage = -1
    /**
     * Item count at which the last load was requested; a second request at the same count is
     * skipped, so scrolling within the tail does not fetch the same page twice.
     */
    private var loadRequestedAt = -1
    var isNoMore = false
    override fun getLayoutResId(): Int {
        return R.layout.fragment_videio
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    /**
     * Set after a like or coupon claim redraws an item; the next page release then calls play()
     * instead of releasing videos and the overlay, and clears the flag.
     */
    var isNotify = false

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        showSuccess()
        vb = FragmentVideioBinding.bind(rootView)
        vb?.let { binding ->
            val videoList = ArrayList<VideoItemBean>()
            // Cached videos fill the list directly; a null or empty cache falls back to fetching
            // the current page.
            AppModel.getVideoCache()?.let {
                if (it.isEmpty()) initData() else videoList.addAll(it)
            } ?: initData()
            videoAdapter = VideoAdapter()
            videoAdapter!!.data = videoList
            videoAdapter?.shareCB = {
                val shareUtils = ShareUtils()
                val base: Context = _mActivity
                val shareContent =
                        getS(R.string.share_content).replace("#", getS(R.string.app_name))
                shareUtils.share(base, shareContent + "https://app.sharegames.example/?tgid=" + ChannelUtils.getTgid())

            }
            // The count and flag change locally only when the server reports success, and then
            // only that item is redrawn; a null favorite_count stays null.
            videoAdapter?.likeCB = { game, position ->
                mViewModel?.setGameFavorite(game.gameid ?: 0, 1, object : OnBaseCallback<BaseVo>() {
                    override fun onSuccess(data: BaseVo) {
                        if (data.isStateOK) {
                            game.favorite_count = game.favorite_count?.plus(1)
                            game.is_favorite = 1
                            isNotify = true
                            videoAdapter?.notifyItemChanged(position)
                        } else {
                            ToastUtils.showShort(data.msg)
                        }
                    }
                })
            }

            videoAdapter?.commonCB = { g, p ->
                (_mActivity as? MainActivity)?.showCommentDialog(g)
            }

            // Only status 1 sends a claim request; on success the status becomes 10, so a second
            // tap shows the already-claimed toast instead.
            videoAdapter?.couponCB = { c, p ->
                when (c.status) {
                    1 -> {
                        mViewModel.getCoupon(
                            c.coupon_id?.toIntOrNull() ?: 0,
                            object : OnBaseCallback<BaseVo?>() {
                                override fun onSuccess(data: BaseVo?) {
                                    if (data?.isStateOK == true) {
                                        ToastUtils.showShort("领取成功")
                                        c.status = 10
                                        isNotify = true
                                        videoAdapter?.notifyItemChanged(p)
                                    } else {
                                        ToastUtils.showShort(data?.msg ?: "领取失败")
                                    }
                                }
                            })
                    }
                    else -> {
                        ToastUtils.showShort("你已经领过了")
                    }
                }
            }

            val layoutManager = ViewPagerLayoutManager(_mActivity, 1)
            binding.rlv.layoutManager = layoutManager
            binding.rlv.adapter = videoAdapter

            layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
                // After the first layout the overlay is filled for item 0 and the next page is
                // fetched ahead; loadRequestedAt records the current count so onPageSelected does
                // not request again at the same size.
                override fun onInitComplete() {
                    setDM(0)
                    loadRequestedAt = videoAdapter?.itemCount ?: 0
                    page++
                    initData()
                }

                override fun onPageRelease(isNext: Boolean, position: Int) {
                    // Nothing happens when the released position is the one last played.
                    if (lastPage != position) {
                        if (isNotify) {
                            isNotify = false
                            play()
                        } else {
                            Jzvd.releaseAllVideos()
                            releaseDM()
                        }
                    }
                }

                override fun onPageSelected(position: Int, isBottom: Boolean) {
                    // Selecting the same position again does nothing; a new position restarts
                    // playback and refills the overlay before lastPage is updated.
                    if (lastPage != position) {
                        play()
                        setDM(position)
                        lastPage = position //切换至当前播放
                    }
                    // Prefetch the next page when within the last four items; e.g. with 10 items,
                    // selecting position 7 or later loads more. Only one load is requested per
                    // list size, and none once the server returns no more items.
                    val count = videoAdapter?.itemCount ?: 0
                    val lastIndex = count - 4
                    if (position > lastIndex && !isNoMore && loadRequestedAt != count) {
                        loadRequestedAt = count
                        page++
                        initData()
                    }
                }
            })

            // The coupon list lives in a shared field on VideoAdapter; a non-empty cache is copied
            // in, otherwise it is fetched.
            val couponList = AppModel.getCouponCache()

            couponList?.let {
                if (it.isEmpty()) {
                    getCoupon()
                } else {
                    VideoAdapter.couponList = couponList.toMutableList()
                }
            } ?: getCoupon()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding stops playback; showing the fragment again does not restart it here.
        if (hidden) {
            Jzvd.releaseAllVideos()
        }
    }

    private fun play() {
        // Targets the first child currently attached to the RecyclerView, not an adapter position,
        // and does nothing if that child or its player is absent.
        vb?.rlv?.getChildAt(0)?.findViewById<JzvdStdWifi>(R.id.player)?.startVideoAfterPreloading()
    }

    private fun releaseDM() {
        // Any exception while pausing the overlay is swallowed.
        try {
            vb?.rlv?.getChildAt(0)?.findViewById<DMView>(R.id.dmView)?.pause()
        } catch (e: Exception) {
        }
    }

    private fun setDM(p: Int) {
        val dmView = vb?.rlv?.getChildAt(0)?.findViewById<DMView>(R.id.dmView)
        val switch = vb?.rlv?.getChildAt(0)?.findViewById<ImageView>(R.id.ivDanMuSwitch)
        // The switch icon follows the shared VideoAdapter.isDMOpen flag; when open, each comment
        // of item p becomes one overlay line, with a null comment or content giving an empty
        // string.
        if (VideoAdapter.isDMOpen) {
            switch?.setImageResource(R.mipmap.video_danmu_open)
            val list = ArrayList<String>()
            videoAdapter?.data?.get(p)?.comment_list?.forEach { c ->
                list.add(c?.content ?: "")
            }
            dmView?.setData(list)
        } else {
            switch?.setImageResource(R.mipmap.video_danmu_close)
            dmView?.pause()
        }
    }

    private fun getCoupon() {
        // Success replaces the shared coupon list; missing data gives an empty list.
        mViewModel?.getVideoCoupon(object : OnBaseCallback<CouponListVo?>() {
            override fun onSuccess(data: CouponListVo?) {
                val list = data?.data?.coupon_list_mall ?: ArrayList()
                VideoAdapter.couponList = list
            }
        })
    }

    private fun initData() {
        // A non-empty page is appended and announced as a range starting at the old size, e.g. 10
        // items plus 5 new inserts positions 10 to 14. An empty list sets isNoMore, which stops
        // prefetching; a failed state or null list changes nothing.
        mViewModel?.getVideoList(page, object : OnBaseCallback<VideoData?>() {
            override fun onSuccess(data: VideoData?) {
                if (data?.isStateOK == true) {
                    data.data?.list?.let { list ->
                        if (list.isNotEmpty()) {
                            val start = videoAdapter?.data?.size ?: 0
                            videoAdapter?.data?.addAll(list)
                            videoAdapter?.notifyItemRangeInserted(start, list.size)
                        } else {
                            isNoMore = true
                        }
                    }
                }
            }
        })
    }

    override fun getStateEventKey(): Nothing? {
        return null
    }

    override fun onStop() {
        super.onStop()
        // Stopping mirrors the page-release path: all videos are released and the overlay paused.
        Jzvd.releaseAllVideos()
        releaseDM()
    }


}
