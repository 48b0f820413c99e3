/*
 * Binds a recommend-list row of shortcut tiles. onBindViewHolder sets every child of llChilds to
 * one fixed width, passes up to nine entries of item.data to setTv, and may then start a scroll
 * animation on hs. setTv maps each entry's menu_id to a label, a top icon, a visibility and a
 * click target, and for ids 3, 5, 7 and 9 it opens LoginFragment when no user is logged in. The
 * companion fields are static and shared by every instance. isDialogDismiss decides whether the
 * animation starts at once or is parked in cb, where it runs only if something invokes cb, and
 * isFirstLoad limits the immediate animation to the first bind.
 */
package com.sy277.app1.core.view.main.holder

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.AppBuildConfig
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.community.task.NewTaskCenterFragment
import com.sy277.app.core.view.coupon.CouponFragment
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.core.view.transaction.TransactionMainFragment
import com.sy277.app.databinding.RecommendItemEnterBinding
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.core.view.game.GameBookFragment
import com.sy277.app1.core.view.rebate.AutoRebateFragment
import com.sy277.app1.model.main.recommend.EnterVo
import com.sy277.app1.model.main.recommend.IconMenuListItem
import com.sy277.jp.JPPlusActivity
import com.sy277.v21.ui.Active648Fragment
import com.sy277.v21.ui.NewDiscountFragment
import com.sy277.v21.ui.NewGameListFragment

class EnterItemHolder(context: Context?) :
    AbsItemHolder<EnterVo, EnterItemHolder.VHolder>(context) {

    override fun onBindViewHolder(
        itemHolder: VHolder,
        item: EnterVo
    ) {
        itemHolder.bd?.run {
            // Tile width is the screen width minus six 2pt gaps, divided by five so that five
            // tiles span the screen; e.g. with a 1080 px screen and pt2Px(2f) returning 6 px,
            // (1080 - 36) / 5 = 208 px.
            val baseLine =
                (ScreenUtils.getScreenWidth() - AdaptScreenUtils.pt2Px(2f) * 6) / 5
            for (i in 0 until llChilds.childCount) {
                val child = llChilds.getChildAt(i)
                // The cast assumes every child of llChilds has LinearLayout params; a child with
                // any other params type throws ClassCastException here.
                val params = child.layoutParams as LinearLayout.LayoutParams
                params.apply {
                    width = baseLine
                    marginStart = AdaptScreenUtils.pt2Px(2f)
                }
                // Reassigning layoutParams makes the view lay out again with the new width, which
                // changing the fields alone does not do.
                child.layoutParams = params
            }
            hsb.attachScrollView(hs)
            // Only indices 0 to 8 have a tile, so a tenth or later entry is ignored, and when data
            // has fewer than nine entries this bind leaves the remaining tiles untouched.
            for (i in item.data.indices) {
                when (i) {
                    0 -> {
                        setTv(tv1, item.data[0])
                    }
                    1 -> {
                        setTv(tv2, item.data[1])
                    }
                    2 -> {
                        setTv(tv3, item.data[2])
                    }
                    3 -> {
                        setTv(tv4, item.data[3])
                    }
                    4 -> {
                        setTv(tv5, item.data[4])
                    }
                    5 -> {
                        setTv(tv6, item.data[5])
                    }
                    6 -> {
                        setTv(tv7, item.data[6])
                    }
                    7 -> {
                        setTv(tv8, item.data[7])
                    }
                    8 -> {
                        setTv(tv9, item.data[8])
                    }
                }
            }
            // Runs only when the first bind finds the dialog already dismissed. The animator goes
            // from llChilds' measured width down to 0 in 1000 ms, then the single REVERSE repeat
            // brings it back up, 2000 ms in all, and each value is the second argument of
            // hs.scrollTo. If llChilds has not been measured yet, both ends are 0.
            if (isFirstLoad && isDialogDismiss) {
                //首次加载且弹窗已关闭时，来回滚动一次
                ValueAnimator.ofInt(
                    llChilds.measuredWidth,
                    0
                ).apply {
                    duration = 1000L
                    addUpdateListener { animator ->
                        hs.scrollTo(0, animator.animatedValue as Int)
                    }
                    interpolator = FastOutSlowInInterpolator()
                    repeatCount = 1
                    repeatMode = ValueAnimator.REVERSE
                    start()
                }
            }
            //弹窗未关闭时，保存关闭后执行的滚动动画
            if (!isDialogDismiss) {
                // The lambda captures this row's binding, so a later bind replaces it with the
                // newest row. When invoked, it scrolls hs horizontally from 0 to llChilds' width
                // and back at a linear pace, 800 ms each way.
                cb = {
                    ValueAnimator.ofInt(
                        0,
                        llChilds.measuredWidth
                    ).apply {
                        duration = 800L
                        addUpdateListener { animator ->
                            hs.scrollTo(animator.animatedValue as Int,0)
                        }
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        repeatMode = ValueAnimator.REVERSE
                        start()
                    }
                }
            }
            // Set on every bind, including one where the dialog was still open, so the immediate
            // animation runs at most once while these static fields live, even if it never ran.
            isFirstLoad = false
        }
    }

    private fun setTv(tv: TextView, menu: IconMenuListItem) {
        val menuId = menu.menu_id
        // When AppBuildConfig.ucState is anything but -1, the menu_id 6 tile is hidden. Every
        // other tile is made visible again, which matters because a rebind may reuse a TextView
        // that was hidden earlier.
        if (AppBuildConfig.ucState !=-1 && menuId !=null && menuId == 6) {
                tv.visibility = View.GONE
        }else {
            tv.visibility = View.VISIBLE
        }

        // A null menu_id or one outside 1 to 9 leaves the text empty, sets no drawable and
        // attaches no listener, so the TextView keeps any icon and click listener it already had.
        var text = ""
        var drawable: Drawable? = null
        when (menuId) {
            1 -> {
                text = getS(R.string.xinyouyuyue)
                drawable = mContext.getDrawable(R.mipmap.enter_icon1)
                tv.setOnClickListener {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        GameBookFragment.newInstance(0)
                    )
                }
            }
            2 -> {
                text = getS(R.string.xinyoumianfeiwan)
                drawable = mContext.getDrawable(R.mipmap.enter_icon2)
                tv.setOnClickListener {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        NewGameListFragment()
                    )
                }
            }
            3 -> {
                text = getS(R.string.huiyuanfuli)
                drawable = mContext.getDrawable(R.mipmap.enter_icon3)
                tv.setOnClickListener {
                    // Login state is read at click time, not at bind time, so a user who logs in
                    // after the row was bound reaches JPPlusActivity without a rebind; ids 5, 7
                    // and 9 follow the same pattern.
                    if(UserInfoModel.getInstance().isLogined) {
                        JPPlusActivity.jump(mContext)
                    }else {
                        FragmentHolderActivity.startFragmentInActivity(mContext, LoginFragment.newObj())
                    }
                }
            }
            4 -> {
                text = getS(R.string.xianshizhekou)
                drawable = mContext.getDrawable(R.mipmap.enter_icon4)
                tv.setOnClickListener {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        NewDiscountFragment()
                    )
                }
            }
            5 -> {
                text = getS(R.string.lingquanzhongxin)
                drawable = mContext.getDrawable(R.mipmap.enter_icon5)
                tv.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        FragmentHolderActivity.startFragmentInActivity(
                            mContext,
                            CouponFragment()
                        )
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(
                            mContext,
                            LoginFragment.newObj()
                        )
                    }
                }
            }
            6 -> {
                text = getS(R.string.zhanghaojiaoyi)
                drawable = mContext.getDrawable(R.mipmap.enter_icon6)
                tv.setOnClickListener {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        TransactionMainFragment()
                    )
                }
            }
            7 -> {
                text = getS(R.string.renwuzhuanjin)
                drawable = mContext.getDrawable(R.mipmap.enter_icon7)
                tv.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        FragmentHolderActivity.startFragmentInActivity(
                            mContext,
                            NewTaskCenterFragment()
                        )
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(
                            mContext,
                            LoginFragment.newObj()
                        )
                    }
                }
            }
            8 -> {
                text = getS(R.string.active648)
                drawable = mContext.getDrawable(R.mipmap.enter_icon8)
                tv.setOnClickListener {
                    FragmentHolderActivity.startFragmentInActivity(
                        mContext,
                        Active648Fragment()
                    )
                }
            }
            9 -> {
                text = getS(R.string.shenqingfanli)
                drawable = mContext.getDrawable(R.mipmap.enter_icon9)
                tv.setOnClickListener {
                    if (UserInfoModel.getInstance().isLogined) {
                        FragmentHolderActivity.startFragmentInActivity(
                            mContext,
                            AutoRebateFragment()
                        )
                    } else {
                        FragmentHolderActivity.startFragmentInActivity(
                            mContext,
                            LoginFragment.newObj()
                        )
                    }
                }
            }
        }
        tv.text = text
        drawable?.let {
            // The icon goes in the top slot only, the other three slots are cleared, and intrinsic
            // bounds draw it at its own size.
            tv.setCompoundDrawablesWithIntrinsicBounds(null, it, null, null)
        }
    }

    override fun onViewDetachedFromWindow(holder: VHolder) {
        super.onViewDetachedFromWindow(holder)
        // Drops the parked animation when a row of this type is detached, so the static field no
        // longer holds that row's binding and a later dismissal cannot scroll a detached view.
        cb = null
    }

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_enter
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    companion object {
        //首次点开游戏盒，自动滚动
        var isFirstLoad = true

        //弹窗是否已经关闭
        var isDialogDismiss = false

        //弹窗关闭回调，滚动到最左侧
        var cb:(() -> Unit)?=null
    }

    class VHolder(itemView: View?) : AbsHolder(itemView) {
        /**
         * bd is null only when the holder gets a null itemView, which is why the bind code runs
         * inside bd?.run.
         */
        val bd = itemView?.let { RecommendItemEnterBinding.bind(it) }
    }
}
