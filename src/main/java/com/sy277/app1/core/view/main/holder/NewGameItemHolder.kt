/*
 * Builds the new-game recommendation card: a title, a link to NewGameCouponFragment, and a
 * horizontal pager with one 251 by 120 dp card for each game in item.data. Each card shows the
 * game's icon, name, genre and online time. It also has up to two coupon slots, filled from the
 * first two entries of coupon_list. initView runs before any bind and picks up the hosting
 * fragment from the tag_fragment tag; the coupon clicks pass their request to that fragment's
 * getCoupon. A click also sets the coupon's status to 10 on the item data, so a later bind draws
 * the coupon in the same state.
 */
package com.sy277.app1.core.view.main.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.sy277.app.R
import com.sy277.app.base.holder.AbsHolder
import com.sy277.app.base.holder.AbsItemHolder
import util.DensityUtil
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.game.GameDetailInfoFragment
import com.sy277.app.core.view.login.LoginFragment
import com.sy277.app.databinding.RecommendItemNewGameBinding
import com.sy277.app.databinding.RecommendItemNewGameItemBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.core.view.game.NewGameCouponFragment
import com.sy277.app1.core.view.main.NewMainGamePageFragment
import com.sy277.app1.model.main.recommend.NewGameVo
import com.sy277.app1.model.main.recommend.CouponInfoVo
import com.sy277.app.core.data.model.community.integral.IntegralMallListVo
import com.sy277.v21.ui.NewDiscountFragment

class NewGameItemHolder(context: Context) : AbsItemHolder<NewGameVo, NewGameItemHolder.VHolder>(context) {
    /**
     * Set by initView from the tag_fragment tag. Because the checks there form an if/else chain,
     * at most one of f1 and f2 is non-null.
     */
    var f1: NewMainGamePageFragment? = null
    var f2: NewDiscountFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.recommend_item_new_game
    }

    override fun createViewHolder(view: View): VHolder {
        return VHolder(view)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Reads the fragment stored under tag_fragment. Any other type leaves both f1 and f2 null,
        // and then the coupon clicks call getCoupon on neither.
        val tag = tags[R.id.tag_fragment]
        if (tag is NewMainGamePageFragment) {
            f1 = tag
        } else if (tag is NewDiscountFragment) {
            f2 = tag
        }
    }

    override fun onBindViewHolder(
        holder: VHolder,
        item: NewGameVo
    ) {
        // A VHolder built from a null view has no binding, so the whole bind is skipped.
        val bd = holder.bd ?: return
        bd.tvMore.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(
                mContext,
                NewGameCouponFragment()
            )
        }
        bd.tvTitle.text = item.title
        // Card width in pixels. It sizes each card below and is used to derive the pager's page
        // scale at the end.
        val itemWidth = DensityUtil.dp2px(mContext, 251.0f)
        val views = ArrayList<View>()
        // Every bind inflates a fresh card for each game. The only state that carries over from an
        // earlier bind is what is stored on the item data itself.
        for (vo in item.data) {
            val childBd =
                RecommendItemNewGameItemBinding.inflate(LayoutInflater.from(mContext))
            childBd.root.layoutParams = LinearLayout.LayoutParams(
                itemWidth,
                DensityUtil.dp2px(mContext, 120.0f)
            )
            GlideUtils.loadRoundImage(mContext, vo.gameicon, childBd.ivIcon)
            childBd.tvName.text = vo.gamename
            childBd.tvGenre.text = vo.genre_str
            childBd.tvTime.text = "${vo.online_time}${getS(R.string.shangxian)}"

            //优惠券
            val couponList = vo.coupon_list
            // Both coupon slots start hidden and their images start disabled. INVISIBLE, unlike
            // GONE, keeps their space in the layout whether a game has zero, one or two coupons.
            childBd.coupon1.visibility = View.INVISIBLE
            childBd.iv1.isEnabled = false
            childBd.iv2.isEnabled = false
            childBd.coupon2.visibility = View.INVISIBLE
            // A null coupon_list leaves both slots hidden. The size checks below fill slot 1 from
            // index 0 and slot 2 from index 1; further coupons are not shown.
            if (couponList != null) {
                //coupon 1
                if (couponList.size > 0) {
                    childBd.coupon1.visibility = View.VISIBLE
                    val coupon0 = couponList[0]
                    childBd.iv1.isEnabled = true
                    childBd.tvAmount1.text = coupon0.amount.toString()
                    childBd.iv1.setOnClickListener {
                        if (UserInfoModel.getInstance().isLogined) {
                            // The conversion runs before status is set to 10, so the CouponInfoVo
                            // carries the status the coupon had at click time. Only whichever of
                            // f1 and f2 initView set receives the call.
                            f1?.getCoupon(coupon0.toCouponInfo())
                            f2?.getCoupon(coupon0.toCouponInfo())
                            // Stored on the item data, so a rebind of this row reads 10 at the
                            // status check below and draws the slot grey.
                            coupon0.status = 10
                            // The slot is redrawn in the same click, with the same text,
                            // background, colour and image as the status-10 branch below.
                            childBd.tvStatus1.text = getS(R.string.yiling)
                            childBd.tvStatus1.setBackgroundResource(R.drawable.bg_shape_white_8)
                            childBd.tvStatus1.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.cb6
                                )
                            )
                            childBd.iv1.setImageResource(R.mipmap.ic_bg_recommend_coupon_gray)
                        } else {
                            // When the user is not logged in, the login page opens and the
                            // coupon's status is left unchanged.
                            FragmentHolderActivity.startFragmentInActivity(
                                mContext,
                                LoginFragment.newObj()
                            )
                        }
                    }
                    childBd.tvCondition1.text = coupon0.use_cdt_2
                    // A null status counts as 0. Only 10 gets the grey R.string.yiling look; every
                    // other value shows R.string.lingqu in the main colour.
                    val status1 = coupon0.status ?: 0
                    if (status1 == 10) {
                        childBd.tvStatus1.text = getS(R.string.yiling)
                        childBd.tvStatus1.setBackgroundResource(R.drawable.bg_shape_white_8)
                        childBd.tvStatus1.setTextColor(ContextCompat.getColor(mContext, R.color.cb6))
                        childBd.iv1.setImageResource(R.mipmap.ic_bg_recommend_coupon_gray)
                    } else {
                        childBd.tvStatus1.text = getS(R.string.lingqu)
                        childBd.tvStatus1.setBackgroundResource(R.drawable.bg_shape_main_7)
                        childBd.tvStatus1.setTextColor(ContextCompat.getColor(mContext, R.color.main))
                        childBd.iv1.setImageResource(R.mipmap.ic_bg_recommend_coupon)
                    }
                }
                if (couponList.size > 1) {
                    childBd.coupon2.visibility = View.VISIBLE
                    childBd.iv2.isEnabled = true
                    val coupon1 = couponList[1]
                    childBd.tvAmount2.text = coupon1.amount.toString()
                    // Same flow as the first slot, for the second coupon.
                    childBd.iv2.setOnClickListener {
                        if (UserInfoModel.getInstance().isLogined) {
                            f1?.getCoupon(coupon1.toCouponInfo())
                            f2?.getCoupon(coupon1.toCouponInfo())
                            coupon1.status = 10
                            childBd.tvStatus2.text = getS(R.string.yiling)
                            childBd.tvStatus2.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.cb6
                                )
                            )
                            childBd.tvStatus2.setBackgroundResource(R.drawable.bg_shape_white_8)
                            childBd.iv2.setImageResource(R.mipmap.ic_bg_recommend_coupon_gray)
                        } else {
                            FragmentHolderActivity.startFragmentInActivity(
                                mContext,
                                LoginFragment.newObj()
                            )
                        }
                    }
                    childBd.tvCondition2.text = coupon1.use_cdt_2
                    val status2 = coupon1.status ?: 0
                    if (status2 == 10) {
                        childBd.tvStatus2.text = getS(R.string.yiling)
                        childBd.tvStatus2.setTextColor(ContextCompat.getColor(mContext, R.color.cb6))
                        childBd.tvStatus2.setBackgroundResource(R.drawable.bg_shape_white_8)
                        childBd.iv2.setImageResource(R.mipmap.ic_bg_recommend_coupon_gray)
                    } else {
                        childBd.tvStatus2.text = getS(R.string.lingqu)
                        childBd.tvStatus2.setBackgroundResource(R.drawable.bg_shape_main_7)
                        childBd.tvStatus2.setTextColor(ContextCompat.getColor(mContext, R.color.main))
                        childBd.iv2.setImageResource(R.mipmap.ic_bg_recommend_coupon)
                    }
                }
            }


            // Tapping the game area opens its detail page, using gameid and game_type.
            childBd.gameInfo.setOnClickListener {
                FragmentHolderActivity.startFragmentInActivity(
                    mContext,
                    GameDetailInfoFragment.newInstance(vo.gameid, vo.game_type)
                )
            }
            views.add(childBd.root)
        }
        // Card width as a fraction of screen width. For example, 251 dp at density 3 is 753 px,
        // and 753 / 1080 is about 0.70 on a 1080 px wide screen.
        val pageWidthScale = 1f * itemWidth / ScreenUtils.getScreenWidth()
        val pagerAdapter = MyPagerAdapter(views, pageWidthScale, false)
        bd.viewPager.adapter = pagerAdapter
    }

    /**
     * The binding is null when the view is null, and onBindViewHolder checks this before doing
     * anything.
     */
    class VHolder(view: View?) : AbsHolder(view) {
        val bd: RecommendItemNewGameBinding? = if (view != null) {
            RecommendItemNewGameBinding.bind(view)
        } else {
            null
        }
    }
}

/** The game's coupon as the pages' claim takes it: its id and claim state. */
private fun IntegralMallListVo.CouponInfoVo.toCouponInfo() =
    CouponInfoVo().also {
        // Only coupon_id and status are copied; every other field of the new CouponInfoVo keeps
        // its default.
        it.coupon_id = coupon_id
        it.status = status
    }
