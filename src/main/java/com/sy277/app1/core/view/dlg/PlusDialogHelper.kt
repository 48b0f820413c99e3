/*
 * Builds and shows modal dialogs for the plus membership flow: tips, purchase records, free-trial
 * and purchase results, lottery reward results, and a coupon prompt for users who are not members.
 * Each show method inflates a fresh view binding, wraps its root in a CustomDialog that back
 * presses and outside taps cannot close, wires the buttons, and then shows it. showDlg routes to
 * private setters that adjust the shared reward layout. The companion object holds purchase state
 * that all callers share, written by setGoodsId and tested by check.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.sy277.app.R
import com.sy277.app.core.data.model.transaction.TradePayDataVo
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DPlusBuyBinding
import com.sy277.app.databinding.DPlusFreeBinding
import com.sy277.app.databinding.DPlusRecordBinding
import com.sy277.app.databinding.DPlusTipsBinding
import com.sy277.app.databinding.DlgNonPlusCouponBinding
import com.sy277.app.databinding.DlgPlusActiveRewardBinding
import com.sy277.app1.core.adapter.plus.PlusRecordAdapter
import com.sy277.app1.model.plus.LotteryRewardVo
import com.sy277.app1.model.plus.PlusRecordDataVo

class PlusDialogHelper {
    /**
     * The caller passes a drawable resource id and both strings. The close button is the only way
     * out, because canceling is turned off.
     */
    fun showPlusTip(c: Context, icon: Int, title: String, info: String) {
        val bd = DPlusTipsBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, bd.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // With both cancel flags off, neither the back key nor an outside tap closes the dialog.
        // Every dialog in this class depends on its own buttons to dismiss.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        bd.iv.setImageResource(icon)
        bd.tv.text = title
        bd.tvInfo.text = info

        bd.iBtnClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showPlusRecord(c: Context, l: List<PlusRecordDataVo>) {
        // An empty list returns before anything is inflated, so the user sees no dialog at all.
        if (l.isEmpty()) return
        val bd = DPlusRecordBinding.inflate(LayoutInflater.from(c))
        // Fixed 308x298 dp box converted to pixels; the records scroll in the RecyclerView inside
        // it.
        val dialog = CustomDialog(c, bd.root, SizeUtils.dp2px(308f), SizeUtils.dp2px(298f), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The button background drawable is loaded through Glide, which is scoped to the image
        // view's lifecycle.
        Glide.with(bd.ivButtonBg)
            .load(R.drawable.svg_ic_bg_button_no)
            .into(bd.ivButtonBg)

        bd.rlv.layoutManager = LinearLayoutManager(c)
        bd.rlv.adapter = PlusRecordAdapter(l)

        bd.tvClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showPlusFree(c: Context, jump: () -> Unit) {
        val bd = DPlusFreeBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, bd.root, SizeUtils.dp2px(281f), SizeUtils.dp2px(256f), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        Glide.with(bd.ivButtonBg)
            .load(R.drawable.svg_ic_bg_button_no)
            .into(bd.ivButtonBg)

        // Dismisses before calling jump, so the navigation runs after the dialog is already
        // closing.
        bd.tvClose.setOnClickListener {
            dialog.dismiss()
            jump()
        }
        // Second close button: only dismisses, without jumping
        bd.tvClose1.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    fun showPlusBuy(c: Context, level: Int, f: () -> Unit) {
        val bd = DPlusBuyBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, bd.root, SizeUtils.dp2px(281f), SizeUtils.dp2px(256f), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Levels 2, 3 and 4 each select their own success title. Any other value, such as 0 or 1,
        // falls back to the generic string.
        bd.tvTitle.text = when (level) {
            2 -> c.resources.getText(R.string.ninyichenggongkaitongplusyuekahuiyuan)
            3 -> c.resources.getText(R.string.ninyichenggongkaitongplusjikahuiyuan)
            4 -> c.resources.getText(R.string.ninyichenggongkaitongplusniankahuiyuan)
            else -> c.resources.getText(R.string.ninyichenggongshiyongplushuiyuan)
        }

        Glide.with(bd.ivButtonBg)
            .load(R.drawable.svg_ic_bg_button_no)
            .into(bd.ivButtonBg)

        // The callback runs before dismiss, so it executes while the dialog is still attached.
        bd.tvClose.setOnClickListener {
            f()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sets the amount and coupon unit and shows the info line. Because each show call inflates a
     * new binding, a setter never has to undo another setter's changes.
     */
    private fun setCoupon(bd: DlgPlusActiveRewardBinding, count: Int) {
        bd.tv1.text = count.toString()
        bd.tv2.text = bd.root.context.resources.getString(R.string.yuandaijinquan)
        bd.tvInfo.text = bd.root.context.resources.getString(R.string.active_coupon1)
        bd.tvInfo.visibility = View.VISIBLE
        bd.ivT.setImageResource(R.drawable.dlg_plus_active_record_t1)
    }

    private fun setInteger(bd: DlgPlusActiveRewardBinding, count: Int) {
        bd.tv1.text = count.toString()
        bd.tv2.text = bd.root.context.resources.getString(R.string.jifen)
        bd.tvInfo.text = bd.root.context.resources.getString(R.string.active_integral1)
        bd.tvInfo.visibility = View.VISIBLE
        bd.ivT.setImageResource(R.drawable.dlg_plus_active_record_t1)
    }

    /**
     * Unlike the coupon and integral setters, this one hides the info line.
     */
    private fun setPlus(bd: DlgPlusActiveRewardBinding, count: Int) {
        bd.ivT.setImageResource(R.drawable.dlg_plus_active_record_t1)
        bd.tv1.text = count.toString()
        bd.tv2.text = bd.root.context.resources.getString(R.string.tianplushuiyuan)
        bd.tvInfo.visibility = View.GONE
    }

    /**
     * Replaces the amount and unit pair with the single tv3 message. setLess, setTimes and
     * setNoRecord follow the same pattern.
     */
    private fun setNothing(bd: DlgPlusActiveRewardBinding) {
        bd.ivT.setImageResource(R.drawable.dlg_plus_active_record_t3)
        bd.tv1.visibility = View.GONE
        bd.tv2.visibility = View.GONE
        bd.tv3.visibility = View.VISIBLE
        bd.tvInfo.visibility = View.GONE
        bd.tv3.text = bd.root.context.resources.getString(R.string.active_nothing)
    }

    private fun setLess(bd: DlgPlusActiveRewardBinding) {
        bd.ivT.setImageResource(R.drawable.dlg_plus_active_record_t2)
        bd.tv1.visibility = View.GONE
        bd.tv2.visibility = View.GONE
        bd.tv3.visibility = View.VISIBLE
        bd.tvInfo.visibility = View.GONE
        bd.tv3.text = bd.root.context.resources.getString(R.string.active_task)
    }

    /**
     * ivT is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun setTimes(bd: DlgPlusActiveRewardBinding) {
        bd.ivT.visibility = View.INVISIBLE
        bd.tv1.visibility = View.GONE
        bd.tv2.visibility = View.GONE
        bd.tv3.visibility = View.VISIBLE
        bd.tvInfo.visibility = View.GONE
        bd.tv3.text = bd.root.context.resources.getString(R.string.active_lottery_times)
    }

    private fun setNoRecord(bd: DlgPlusActiveRewardBinding) {
        bd.ivT.visibility = View.INVISIBLE
        bd.tv1.visibility = View.GONE
        bd.tv2.visibility = View.GONE
        bd.tv3.visibility = View.VISIBLE
        bd.tvInfo.visibility = View.GONE
        bd.tv3.text = bd.root.context.resources.getString(R.string.active_lottery_record_none)
    }

    /**
     * Has two modes. A non-null vo renders a server reward. A null vo falls back to the fixed
     * mapping keyed by target. The button runs f and then dismisses.
     */
    fun showDlg(c: Context, target: Int, vo: LotteryRewardVo?, f: () -> Unit = {}) {
        val bd = DlgPlusActiveRewardBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(c, bd.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        if (vo != null) {
            // A missing amount defaults to 1, so a "vip" reward with a null amount shows 1 plus
            // day.
            val count = vo.amount ?: 1
            // A null type becomes "". That value, like any unmatched type, runs no setter and
            // leaves the layout exactly as inflated.
            when (vo.type ?: "") {
                "coupon" -> setCoupon(bd, count)
                "integral" -> setInteger(bd, count)
                "vip" -> setPlus(bd, count)
                "thanks" -> setNothing(bd)
            }
            bd.tvButton.setOnClickListener {
                f()
                dialog.dismiss()
            }
            dialog.show()
            return
        }

        // Reached only when vo is null. Amounts are fixed per target, for example 3 shows 100
        // integral and 7 shows 7 plus days. Targets 10, 11 or any other unmatched value go to
        // setLess.
        when (target) {
            1 -> setInteger(bd, 10)
            2 -> setCoupon(bd, 1)
            3 -> setInteger(bd, 100)
            4 -> setNothing(bd)
            5 -> setCoupon(bd, 20)
            6 -> setInteger(bd, 30)
            7 -> setPlus(bd, 7)
            8 -> setCoupon(bd, 5)
            9 -> setTimes(bd)
            12 -> setNoRecord(bd)
            else -> setLess(bd)
        }
        bd.tvButton.setOnClickListener {
            f()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Sized to the full app screen. btn runs f and then dismisses, while the close button only
     * dismisses.
     */
    fun showNonPlusCouponDialog(c: Context, f: () -> Unit = {}) {
        val bd = DlgNonPlusCouponBinding.inflate(LayoutInflater.from(c))
        val dialog =
            CustomDialog(c, bd.root, ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight(), Gravity.CENTER)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        bd.btn.setOnClickListener {
            f()
            dialog.dismiss()
        }
        bd.iBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Mutable state that every caller shares. No method here resets it, so values persist until
     * they are overwritten.
     */
    companion object {
        var type = 0
        var rmb = 0
        var day = 0
        var pay_sort: List<Int> = arrayListOf()
        var payRate: TradePayDataVo.RateVo? = null

        /**
         * True only when pay_sort has at least one entry and payRate has been assigned.
         */
        fun check(): Boolean {
            return pay_sort.isNotEmpty() && payRate != null
        }

        /**
         * Example: setGoodsId(30, 3) sets type 3, rmb 30 and day 30, then returns true. gid 2
         * gives 7 days and gid 4 gives 360.
         */
        fun setGoodsId(amount: Int, gid: Int): Boolean {
            var has = true
            when (gid) {
                2 -> {
                    type = 2
                    rmb = amount
                    day = 7
                }

                3 -> {
                    type = 3
                    rmb = amount
                    day = 30
                }

                4 -> {
                    type = 4
                    rmb = amount
                    day = 360
                }

                else -> {
                    // An unknown gid returns false and leaves type, rmb and day at their previous
                    // values.
                    has = false
                }
            }
            return has
        }
    }

    fun tmp() {
    }
}
