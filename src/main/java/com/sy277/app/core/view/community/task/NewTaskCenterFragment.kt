/*
 * Shows the task center: a sign-in streak summary, a five-day sign-in strip, and the status of the
 * rookie and daily tasks, with buttons that open the integral mall and the two task pages.
 * initView binds the layout, wires the navigation buttons, then starts two view-model requests
 * whose callbacks write straight into the binding. A successful sign-in writes a timestamp and a
 * flag to MMKV and reloads the sign info so the strip redraws. bindSignItem picks each day cell's
 * colours from is_sign and is_today, and only today's unsigned cell gets sign-in click handlers.
 */
package com.sy277.app.core.view.community.task

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.pay.callback.BaseCallback
import com.bd91wan.lysy.R
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.community.task.TaskCenterVo
import com.sy277.app.core.data.model.community.task.TaskSignInfoVo
import com.sy277.app.core.view.community.integral.CommunityIntegralMallFragment
import com.sy277.app.core.vm.community.task.TaskViewModel
import com.sy277.app.databinding.FragmentTaskCenterNewBinding
import com.sy277.app.model.UserInfoModel
import com.tencent.mmkv.MMKV
import com.sy277.app.core.tool.ToastT

/**
 * 任务中心-新<p>
 */
class NewTaskCenterFragment : BaseFragment<TaskViewModel>() {

    /**
     * Assigned in initView. Every network callback reads it, so it must be bound before any
     * request is started.
     */
    lateinit var vb: FragmentTaskCenterNewBinding

    override fun getLayoutResId(): Int {
        return R.layout.fragment_task_center_new
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun getStateEventKey(): Void? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        vb = FragmentTaskCenterNewBinding.bind(mRootView)
        showSuccess()
        initActionBackBarAndTitle(getS(R.string.renwuzhongxin))
        vb.apply {
            jiFenButton.setOnClickListener {
                start(CommunityIntegralMallFragment())
            }
            qmuiRB1.setOnClickListener {
                start(NewTaskRookieFragment())
            }
            qmuiRB2.setOnClickListener {
                start(NewTaskDailyFragment())
            }
            // Both requests start only after vb is assigned. They are independent, and neither
            // callback depends on the other having finished.
            loadSignInfo()
            loadTaskCenter()
        }
    }

    /**
     * Acts only when the response state is OK; a failed or rejected sign-in changes nothing on
     * screen. On success it records the time and reloads the sign info so the strip shows the new
     * state.
     */
    private fun signIn() {
        mViewModel?.sign(object : BaseCallback<BaseVo>() {
            override fun onSuccess(data: BaseVo?) {
                if (data?.isStateOK == true) {
                    val now = System.currentTimeMillis()
                    // The key carries the user's uid: uid 123 gives "SIGN_LAST_DATE123", and no
                    // user info gives "SIGN_LAST_DATE0". TODAY_SIGNED on the next line has no uid
                    // suffix.
                    MMKV.defaultMMKV().encode("SIGN_LAST_DATE" + (UserInfoModel.getInstance().userInfo?.uid ?: 0), now)
                    MMKV.defaultMMKV().encode("TODAY_SIGNED", true)
                    loadSignInfo()
                    ToastT.show(getS(R.string.qiandaochenggong))
                }
            }
        })
    }

    /**
     * Fills the summary text and binds the last five entries of sign_list to the five cells. When
     * today's entry is found, it also refreshes the MMKV sign state.
     */
    private fun loadSignInfo() {
        mViewModel?.getSignInfo(object : BaseCallback<TaskSignInfoVo>() {
            override fun onSuccess(data: TaskSignInfoVo?) {
                if (data?.isStateOK == true && data?.data != null) {
                    data?.data?.let {
                        val binding = vb
                        val continued_days = "" + it.continued_days
                        val signed_days = "" + it.signed_days
                        val s = getS(R.string.yilianxuqiandao) + continued_days +
                                getS(R.string.tiandouleijiqiandao) + signed_days + getS(R.string.tian)
                        val builder = SpannableStringBuilder(s)
                        // The start offset is fixed at 5, so this span covers the continued-day
                        // count only when the leading string is exactly five characters long. For
                        // example, continued_days 12 colours indices 5 to 7.
                        builder.setSpan(ForegroundColorSpan(Color.parseColor("#388CEB")),
                            5, 5 + continued_days.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                        // The span ends one character before the end of the text. With s of length
                        // 20 and signed_days "30", it colours indices 17 to 19, which matches the
                        // count only when the trailing string is one character.
                        builder.setSpan(ForegroundColorSpan(Color.parseColor("#388CEB")),
                            s.length - signed_days.length - 1, s.length - 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                        binding.tvSignDay.setText(builder)
                        // A null sign_list becomes an empty list, so the size check below skips
                        // all binding.
                        val signList: MutableList<TaskSignInfoVo.SignListBean> = (it.sign_list
                            ?: mutableListOf()) as MutableList<TaskSignInfoVo.SignListBean>
                        // With fewer than five entries, no cell is bound and the MMKV state is not
                        // refreshed. With seven entries, the cells take indices 2 through 6.
                        if (signList.size > 4) {
                            bindSignItem(binding.tv11, binding.tv12, binding.qmuiBtn13, binding.qmuiLL1, signList[signList.size - 5])
                            bindSignItem(binding.tv21, binding.tv22, binding.qmuiBtn23, binding.qmuiLL2, signList[signList.size - 4])
                            bindSignItem(binding.tv31, binding.tv32, binding.qmuiBtn33, binding.qmuiLL3, signList[signList.size - 3])
                            bindSignItem(binding.tv41, binding.tv42, binding.qmuiBtn43, binding.qmuiLL4, signList[signList.size - 2])
                            bindSignItem(binding.tv51, binding.tv52, binding.qmuiBtn53, binding.qmuiLL5, signList[signList.size - 1])
                            // Scans the whole list, not only the five shown entries. If several
                            // entries report isToday, the last one decides TODAY_SIGNED.
                            signList.forEach {
                                if (it.isToday()) {
                                    val now = System.currentTimeMillis()
                                    MMKV.defaultMMKV().encode("SIGN_LAST_DATE" + (UserInfoModel.getInstance().userInfo?.uid ?: 0), now)
                                    MMKV.defaultMMKV().encode("TODAY_SIGNED", it.is_sign == 1)
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun loadTaskCenter() {
        mViewModel?.getTaskCenterInfo(object : BaseCallback<TaskCenterVo>() {
            override fun onSuccess(data: TaskCenterVo?) {
                if (data?.isStateOK == true) {
                    // The let runs even when data.data is null. In that case both statuses read as
                    // not 1, so both buttons show the "go complete" text.
                    data?.data.let {
                        val binding = vb
                        binding.qmuiRB1.setText(if (it?.newbie_task_status == 1) getS(R.string.yiwancheng) else getS(R.string.quwancheng))
                        binding.qmuiRB2.setText(if (it?.daily_task_status == 1) getS(R.string.yiwancheng) else getS(R.string.quwancheng))
                    }
                }
            }
        })
    }

    private fun setDrawableColor(drawable: QMUIRoundButtonDrawable, color: Int) {
        drawable.setColor(color)
    }

    /**
     * A null bean leaves the cell as it was. Any is_sign value other than 0, 1 or -1 sets only the
     * day and integral text, as does is_sign 0 with an is_today value other than 1 or 2. The stv
     * and tv3 backgrounds must be QMUIRoundButtonDrawable, or the casts throw.
     */
    private fun bindSignItem(tv1: TextView?, tv2: TextView?, tv3: QMUIRoundButton?, stv: QMUIRoundLinearLayout?, bean: TaskSignInfoVo.SignListBean?) {
        if (bean == null) return

        tv1?.text = bean.day_time
        tv2?.text = bean.integral.toString()
        when (bean.is_sign) {
            0 -> {
                tv3?.text = getS(R.string.daiqian)
                // Only today's unsigned cell is highlighted and made clickable. Unsigned days with
                // is_today 2 get a lighter style and no handler.
                if (bean.is_today == 1) {
                    val colorBg = Color.parseColor("#2850FF")
                    setDrawableColor(stv?.background as QMUIRoundButtonDrawable, colorBg)
                    val colorBtn = Color.parseColor("#288DFF")
                    setDrawableColor(tv3?.background as QMUIRoundButtonDrawable, colorBtn)
                    val colorText = Color.parseColor("#FFFFFF")
                    tv1?.setTextColor(colorText)
                    tv2?.setTextColor(colorText)
                    stv?.setOnClickListener {
                        signIn()
                    }
                    // Calling without ?. compiles because the cast on tv3's background above
                    // cannot succeed when tv3 is null.
                    tv3.setOnClickListener {
                        signIn()
                    }
                } else if (bean.is_today == 2) {
                    val colorBg = Color.parseColor("#F7F7F7")
                    setDrawableColor(stv?.background as QMUIRoundButtonDrawable, colorBg)
                    val colorBtn = Color.parseColor("#88C0FF")
                    setDrawableColor(tv3?.background as QMUIRoundButtonDrawable, colorBtn)
                    val colorText = Color.parseColor("#000000")
                    tv1?.setTextColor(colorText)
                    tv2?.setTextColor(colorText)
                }
            }

            // Already signed: grey button on a light background, with black text.
            1 -> {
                tv3?.text = getS(R.string.yiqian)
                val colorBg = Color.parseColor("#F7F7F7")
                setDrawableColor(stv?.background as QMUIRoundButtonDrawable, colorBg)
                val colorBtn = Color.parseColor("#CCCCCC")
                setDrawableColor(tv3?.background as QMUIRoundButtonDrawable, colorBtn)
                val colorText = Color.parseColor("#000000")
                tv1?.setTextColor(colorText)
                tv2?.setTextColor(colorText)
            }

            -1 -> {
                // Missed day: both the text and the button are greyed out.
                tv3?.text = getS(R.string.weiqian)
                val colorText = Color.parseColor("#CCCCCC")
                tv1?.setTextColor(colorText)
                tv2?.setTextColor(colorText)
                val colorBg = Color.parseColor("#F7F7F7")
                setDrawableColor(stv?.background as QMUIRoundButtonDrawable, colorBg)
                val colorBtn = Color.parseColor("#CCCCCC")
                setDrawableColor(tv3?.background as QMUIRoundButtonDrawable, colorBtn)
            }
        }
    }
}
