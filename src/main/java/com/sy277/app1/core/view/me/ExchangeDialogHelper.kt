/*
 * Builds the dialogs that report exchange results: integral, coupon and plus successes, a failure
 * notice, and a multi-reward summary. Every method inflates its own binding, wraps it in a
 * CustomDialog that is full width, wraps its content height and is centred, and blocks both
 * back-press and outside-touch cancel. The close button is therefore the only way these methods
 * give to dismiss a dialog. The class keeps no state, so each call builds a fresh dialog.
 */
package com.sy277.app1.core.view.me

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.sy277.app.R
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DExchangeCouponSucceedBinding
import com.sy277.app.databinding.DExchangeDuoSucceedBinding
import com.sy277.app.databinding.DExchangeFailedBinding
import com.sy277.app.databinding.DExchangeIntegralSucceedBinding
import com.sy277.app.databinding.DExchangePlusSucceedBinding
import com.sy277.app1.model.exchange.ExchangeDataVo

//兑换结果的各类弹窗
class ExchangeDialogHelper {

    /**
     * Shows the integral success dialog with the caller's text t as its message.
     */
    fun showExchangeIntegralSucceed(c: Context, t: String) {
        val binding = DExchangeIntegralSucceedBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c, binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        // With both cancel paths turned off, the dialog stays on screen until its close button
        // dismisses it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.iBtnClose.setOnClickListener { dialog.dismiss() }
        binding.tv.text = t
        dialog.show()
    }

    fun showExchangeCouponSucceed(c: Context, t: String) {
        val binding = DExchangeCouponSucceedBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c, binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        binding.text.text = t
        dialog.show()
    }

    fun showExchangePlusSucceed(c: Context, t: String) {
        val binding = DExchangePlusSucceedBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c, binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.iBtnClose.setOnClickListener { dialog.dismiss() }
        binding.tv.text = t
        dialog.show()
    }

    /**
     * The failure dialog takes no message; its content comes entirely from its layout.
     */
    fun showExchangeFailed(c: Context) {
        val binding = DExchangeFailedBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c, binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Fills up to three reward rows by list position. Any entries after the third are ignored.
     * Rows that no entry reaches keep whatever visibility the layout gives them, and an empty list
     * leaves only the close button. The dialog is shown before the rows are bound.
     */
    fun showExchangeDuo(c: Context, l: List<ExchangeDataVo>) {
        val binding = DExchangeDuoSucceedBinding.inflate(LayoutInflater.from(c))
        val dialog = CustomDialog(
            c, binding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        binding.closeButton.setOnClickListener { dialog.dismiss() }
        for (i in l.indices) {
            val vo = l[i]
            when (i) {
                0 -> {
                    binding.row1.visibility = View.VISIBLE
                    binding.text1.text = vo.desc ?: ""
                    // A null code_type becomes an empty string, which getImg maps to the coupon
                    // icon.
                    binding.image1.setImageResource(getImg(vo.code_type ?: ""))
                }

                1 -> {
                    binding.row2.visibility = View.VISIBLE
                    binding.text2.text = vo.desc ?: ""
                    binding.image2.setImageResource(getImg(vo.code_type ?: ""))
                }

                2 -> {
                    binding.row3.visibility = View.VISIBLE
                    binding.text3.text = vo.desc ?: ""
                    binding.image3.setImageResource(getImg(vo.code_type ?: ""))
                }
            }
        }
    }

    /**
     * Maps a reward type to its icon. Any unrecognised type, including an empty string, falls back
     * to the same icon as "coupon".
     */
    private fun getImg(s: String): Int {
        when (s) {
            "coupon" -> {
                return R.mipmap.d_exchange_cc
            }

            "vip" -> {
                return R.mipmap.d_exchange_pp
            }

            "integral" -> {
                return R.mipmap.d_exchange_jj
            }

            else -> {
                return R.mipmap.d_exchange_cc
            }
        }
    }

}
