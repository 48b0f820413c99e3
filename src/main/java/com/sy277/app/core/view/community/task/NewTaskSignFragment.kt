/*
 * Shows a five-day sign-in strip and lets the user sign in for today. initView binds the layout,
 * wires the points-mall button and calls getSignData. getSignData asks the view model for sign
 * info, writes a coloured summary of consecutive and total days, and fills five day cells from the
 * last five list entries through setViewData. Tapping today's unsigned cell runs signTask, which
 * on success stores the sign time and a signed flag in MMKV, then calls getSignData again so the
 * cells redraw.
 */
package com.sy277.app.core.view.community.task

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.community.task.TaskSignInfoVo
import com.sy277.app.core.inner.OnBaseCallback
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.view.FragmentHolderActivity
import com.sy277.app.core.view.community.integral.CommunityIntegralMallFragment
import com.sy277.app.core.vm.community.task.TaskViewModel
import com.sy277.app.databinding.FragmentTaskCenterNewBinding
import com.sy277.app.model.UserInfoModel
import com.tencent.mmkv.MMKV

/**
 * 新的签到
 */
class NewTaskSignFragment : BaseFragment<TaskViewModel>() {
    /**
     * Assigned in initView; reading it earlier throws because it is lateinit.
     */
    lateinit var bd: FragmentTaskCenterNewBinding

    override fun getStateEventKey() = null

    override fun getLayoutResId() = R.layout.fragment_task_center_new

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        // Binding must happen before the click listener and the request, since both the listener
        // setup and the data callback touch bd.
        bd = FragmentTaskCenterNewBinding.bind(getRootView())

        initActionBackBarAndTitle(getS(R.string.meiriqiandao))

        showSuccess()

        // Opens the points mall in a separate holder activity rather than in this fragment's
        // stack.
        bd.jiFenButton.setOnClickListener {
            FragmentHolderActivity.startFragmentInActivity(
                _mActivity, CommunityIntegralMallFragment()
            )
        }

        getSignData()
    }

    private fun getSignData() {
        mViewModel?.getSignData(object :
            OnBaseCallback<TaskSignInfoVo>() {
            override fun onSuccess(data: TaskSignInfoVo?) {
                // A null body or a failed state leaves the screen as it was, with no message.
                if (data != null && data.isStateOK()) {
                    val bean = data.data

                    if(bean != null){
                        //设置连续签到天数和累计签到天数
                        val cts = "" + bean.continued_days
                        val tts = "" + bean.signed_days

                        val str = getS(R.string.yilianxuqiandao) + cts + getS(R.string.tiandouleijiqiandao) + tts + getS(R.string.tian)
                        val spanStr = SpannableStringBuilder(str)
                        // The first span starts at a fixed offset of 5, so it covers the
                        // consecutive-day number only while the yilianxuqiandao text is five
                        // characters long. With cts = "12", it colours indices 5 and 6.
                        spanStr.setSpan(
                            ForegroundColorSpan(Color.parseColor("#388CEB")),
                            5,
                            5 + cts.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The second span stops one character before the end, leaving the single
                        // closing tian character uncoloured. With tts = "30" and a string of
                        // length 20, it colours indices 17 and 18.
                        spanStr.setSpan(
                            ForegroundColorSpan(Color.parseColor("#388CEB")),
                            str.length - tts.length - 1,
                            str.length - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        bd.tvSignDay.text = spanStr

                        //用户签到列表
                        val signList = bean.sign_list ?: ArrayList()
                        // At least five entries are needed. Cells 1 to 5 show the last five
                        // entries in order; for example, with size 7 they take indices 2 to 6.
                        // With fewer entries, no cell is drawn and the MMKV values are not
                        // refreshed.
                        if(signList.size>4){
                            setViewData(
                                bd.tv11,
                                bd.tv12,
                                bd.qmuiBtn13,
                                bd.qmuiLL1,
                                signList[signList.size-5]
                            )
                            setViewData(
                                bd.tv21,
                                bd.tv22,
                                bd.qmuiBtn23,
                                bd.qmuiLL2,
                                signList[signList.size-4]
                            )
                            setViewData(
                                bd.tv31,
                                bd.tv32,
                                bd.qmuiBtn33,
                                bd.qmuiLL3,
                                signList[signList.size-3]
                            )
                            setViewData(
                                bd.tv41,
                                bd.tv42,
                                bd.qmuiBtn43,
                                bd.qmuiLL4,
                                signList[signList.size-2]
                            )
                            setViewData(
                                bd.tv51,
                                bd.tv52,
                                bd.qmuiBtn53,
                                bd.qmuiLL5,
                                signList[signList.size-1]
                            )

                            // Scans the whole list, not only the five shown. Each entry that
                            // reports today rewrites the stored time and sets TODAY_SIGNED from
                            // its is_sign.
                            bean.sign_list.forEach {
                                if (it.isToday()) {
                                    //记录最后一次签到时间
                                    val currentTime = System.currentTimeMillis()
                                    // Falls back to 0 without user info, so the key becomes
                                    // "SIGN_LAST_DATE0".
                                    val uid = UserInfoModel.getInstance().userInfo?.uid ?: 0
                                    MMKV.defaultMMKV()
                                        .encode("SIGN_LAST_DATE" + uid, currentTime)
                                    MMKV.defaultMMKV()
                                        .encode("TODAY_SIGNED", it.is_sign == 1)
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * Fills one day cell: tv1 gets the date, tv2 the points, tv3 the status text, and colours
     * follow is_sign and, for unsigned days, is_today.
     */
    private fun setViewData(
        tv1: TextView?,
        tv2: TextView?,
        tv3: QMUIRoundButton?,
        qmui: QMUIRoundLinearLayout?,
        item: TaskSignInfoVo.SignListBean?
    ) {
        // A null entry leaves the cell untouched.
        if (item == null) return
        //设置日期
        tv1?.text = item.day_time
        //签到积分
        tv2?.text = item.integral.toString()
        // Handles only is_sign values 0, 1 and -1; any other value leaves the text and colours
        // from the layout or from an earlier draw.
        when (item.is_sign) {
            0 -> {//待签
                tv3?.text = getS(R.string.daiqian)
                // Only an unsigned cell with is_today 1 gets the highlight and the click handlers.
                // With is_today 2 it is drawn in muted colours and does not respond to taps. Any
                // other is_today value changes only the text.
                if(item.is_today==1){
                    // The cast requires the background to be a QMUIRoundButtonDrawable; a null
                    // view or another drawable type makes this line throw despite the safe calls.
                    setBGColor(
                        qmui?.background as QMUIRoundButtonDrawable,
                        Color.parseColor("#2850FF")
                    )
                    setBGColor(
                        tv3?.background as QMUIRoundButtonDrawable,
                        Color.parseColor("#288DFF")
                    )
                    tv1?.setTextColor(
                        Color.parseColor("#FFFFFF")
                    )
                    tv2?.setTextColor(
                        Color.parseColor("#FFFFFF")
                    )
                    // Both the cell and its button start signing, so a tap anywhere on today's
                    // cell works.
                    qmui?.setOnClickListener {
                        signTask()
                    }
                    tv3?.setOnClickListener {
                        signTask()
                    }
                }else if(item.is_today==2){
                    setBGColor(
                        qmui?.background as QMUIRoundButtonDrawable,
                        Color.parseColor("#F7F7F7")
                    )
                    setBGColor(
                        tv3?.background as QMUIRoundButtonDrawable,
                        Color.parseColor("#88C0FF")
                    )
                    tv1?.setTextColor(
                        Color.parseColor("#000000")
                    )
                    tv2?.setTextColor(
                        Color.parseColor("#000000")
                    )
                }
            }
            1 -> {//已签
                tv3?.text = getS(R.string.yiqian)

                setBGColor(
                    qmui?.background as QMUIRoundButtonDrawable,
                    Color.parseColor("#F7F7F7")
                )
                setBGColor(
                    tv3?.background as QMUIRoundButtonDrawable,
                    Color.parseColor("#CCCCCC")
                )
                tv1?.setTextColor(
                    Color.parseColor("#000000")
                )
                tv2?.setTextColor(
                    Color.parseColor("#000000")
                )
            }
            -1 -> {//未签
                tv3?.text = getS(R.string.weiqian)

                tv1?.setTextColor(
                    Color.parseColor("#CCCCCC")
                )
                tv2?.setTextColor(
                    Color.parseColor("#CCCCCC")
                )
                setBGColor(
                    qmui?.background as QMUIRoundButtonDrawable,
                    Color.parseColor("#F7F7F7")
                )
                setBGColor(
                    tv3?.background as QMUIRoundButtonDrawable,
                    Color.parseColor("#CCCCCC")
                )

            }
        }


    }

    /**
     * Sends the sign request. Only a successful response changes anything; otherwise nothing is
     * shown.
     */
    private fun signTask() {
        mViewModel?.userSign(object : OnBaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo?) {
                if (data != null && data.isStateOK()) {
                    //记录最后一次签到时间
                    val currentTime = System.currentTimeMillis()
                    val uid = UserInfoModel.getInstance().userInfo?.uid ?: 0
                    // Uses the same per-uid key that getSignData writes, so both paths keep one
                    // last-sign time per user.
                    MMKV.defaultMMKV()
                        .encode("SIGN_LAST_DATE" + uid, currentTime)
                    MMKV.defaultMMKV().encode("TODAY_SIGNED", true)

                    // Reloading redraws the strip, so the tapped cell shows as signed and the day
                    // counts update.
                    getSignData()

                    ToastT.success(getS(R.string.qiandaochenggong))
                }
            }

        })
    }

    /**
     * Changes only the fill colour of the rounded drawable; its shape and border stay as the
     * layout set them.
     */
    private fun setBGColor(bg: QMUIRoundButtonDrawable, color: Int) {
        bg.setColor(color)
    }
}
