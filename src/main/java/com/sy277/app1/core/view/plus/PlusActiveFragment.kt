/*
 * Runs a points lottery screen. initView binds the layout, fills the avatar, name and point
 * balance from the cached UserInfoModel user, then loads the wheel image and a scrolling list of
 * recent winners. Tapping the action view disables it and calls lottery(). lottery() checks the
 * local balance, asks the view model for a draw, and spins the wheel to the returned reward_id.
 * When the spin ends, the code adjusts mIntegral and shows a result dialog. The action view is
 * re-enabled only from PlusDialogHelper callbacks, which keeps taps from starting overlapping
 * draws.
 */
package com.sy277.app1.core.view.plus

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.user.UserInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.databinding.FPlusActiveBinding
import com.sy277.app.databinding.PlusActiveAdBinding
import com.sy277.app.glide.GlideUtils
import com.sy277.app.model.UserInfoModel
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.LotteryDoVo
import com.sy277.app1.model.plus.LotteryPageVo
import com.sy277.app1.model.plus.LotteryRecordVo
import com.sy277.app1.model.plus.LotteryRewardVo
import me.bakumon.library.adapter.BulletinAdapter

class PlusActiveFragment : BaseFragment<PlusViewModel>() {
    lateinit var b: FPlusActiveBinding

    private var mInfo: UserInfoVo.DataBean? = null

    /**
     * Local copy of the user's points. It is set from the cached user once in initView, then
     * changed only by the deduction and reward in rotate(). It is not re-read from the server
     * after a draw.
     */
    private var mIntegral: Int = 0

    override fun getLayoutResId(): Int = R.layout.f_plus_active

    override fun getContentResId(): Int = R.id.ll_content_layout

    override fun getStateEventKey(): Void? = null

    private var lastIndex: Int = 0
    override fun initView(state: Bundle?) {
        super.initView(state)

        showSuccess()

        b = FPlusActiveBinding.bind(rootView)

        b.iBtnBack.setOnClickListener { pop() }

        b.ivAction.setOnClickListener {
            // Disabled before any check or request so repeated taps don't queue more draws. The
            // dialog callbacks in lottery() and rotate() turn it back on.
            b.ivAction.isEnabled = false
            lottery()
        }
        b.tvRecord.setOnClickListener {
            if (checkLogin()) {
                startFragment(PlusActiveRecordFragment())
            }
        }

        val vo: UserInfoVo.DataBean? = UserInfoModel.getInstance().userInfo
        mInfo = vo
        // With no logged-in user the header keeps its layout defaults and mIntegral stays 0, so a
        // tap goes straight to the low-points dialog in lottery().
        vo?.let {
            val url = vo.user_icon ?: ""
            GlideUtils.loadNormalImage(
                _mActivity, url, b.civ, R.mipmap.ic_user_login
            )

            val name = vo.username ?: ""
            b.tvName.setText(name)

            mIntegral = vo.integral

            setIntegral()
        }

        getLotteryData()
    }

    private fun setIntegral() {
        b.tvIntegral.setText("${mIntegral}")
    }

    private fun getLotteryData() {
        mViewModel?.lotteryData(object : OnBaseCallback<LotteryPageVo>() {
            override fun onSuccess(data: LotteryPageVo?) {
                if (data != null && data.isStateOK()) {
                    val pic: String = data.data?.lottery_pic ?: ""
                    // Loads the wheel artwork into ivCircle, the same view that rotate() spins,
                    // with disk caching for every image variant.
                    Glide
                        .with(b.ivCircle)
                        .applyDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .load(pic)
                        .into(b.ivCircle)

                    val listData = data.data?.record_list ?: ArrayList()
                    setRecord(listData)
                } else {
                    ToastT.error(data?.msg ?: "")
                }
            }

        })
    }

    private fun setRecord(list: List<LotteryRecordVo>) {
        // An empty list leaves the bulletin view without an adapter.
        if (list.isEmpty()) return

        val bul = b.bv
        bul.setAdapter(object : BulletinAdapter<LotteryRecordVo>(_mActivity, list) {
            override fun getView(position: Int): View? {
                // Each bulletin item inflates a fresh row whose text is gongxi, nickname, huode
                // and remarks joined in that order. A null nickname or null remarks becomes empty
                // text.
                val vo = list[position]
                val binding1 = PlusActiveAdBinding.inflate(layoutInflater)
                binding1.tv.setText(
                    "${getS(R.string.gongxi)}${vo.user_nickname ?: ""}${
                        getS(
                            R.string.huode
                        )
                    }${vo.remarks ?: ""}"
                )
                return binding1.root
            }

        })
    }

    private fun lottery() {
        // A draw needs at least 10 local points. For example, a balance of 9 opens dialog type 10
        // and re-enables the button without any server call.
        if (mIntegral < 10) {
            //可用积分不足 弹窗
            PlusDialogHelper().showDlg(_mActivity, 10, null) { b.ivAction.isEnabled = true }
            return
        }

        mViewModel?.lottery(object : OnBaseCallback<LotteryDoVo>() {
            override fun onSuccess(data: LotteryDoVo?) {
                if (data != null && data.isStateOK()) {
                    // Returns without spinning when a successful response carries no reward.
                    val vo: LotteryRewardVo = data.data ?: return
                    rotate(vo)
                } else {
                    //积分为负 积分扣为负 弹窗8
                    if (mIntegral < 0) {
                        // The choice between dialog 8 and dialog 9 uses the local mIntegral, not
                        // any value from the failed response.
                        PlusDialogHelper().showDlg(_mActivity, 8, null) {
                            b.ivAction.isEnabled = true
                        }
                    }
                    //弹窗9
                    else {
                        PlusDialogHelper().showDlg(_mActivity, 9, null) {
                            b.ivAction.isEnabled = true
                        }
                    }
                }
            }

        })
    }

    private fun rotate(vo: LotteryRewardVo) {
        val target = vo.reward_id

        // 五圈 + 奖品位置偏移
        val ra = RotateAnimation(0f, (1800 + (8 - target) * 45).toFloat() + 22.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        ra.duration = 5000
        ra.repeatCount = 0//重复的次数
        ra.interpolator = AccelerateDecelerateInterpolator()//加速器（中间快，两边慢）  先加速，后减速
        ra.fillAfter = true//动画的最后状态
        ra.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // The 10-point cost and any integral reward are applied only here, so the shown
                // balance changes when the wheel stops. For example, 25 points with a 5-point
                // integral reward gives 25 - 10 + 5 = 20. Other reward types only deduct 10.
                mIntegral -= 10
                if (vo.type == "integral") {
                    mIntegral += vo.amount ?: 0
                }

                setIntegral()
                lastIndex = target

                // reward_id is also passed as the dialog type, together with the reward object.
                PlusDialogHelper().showDlg(_mActivity, target, vo) {
                    b.ivAction.isEnabled = true
                }
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })//动画的监听
        b.ivCircle.startAnimation(ra)//开始动画
    }

}
