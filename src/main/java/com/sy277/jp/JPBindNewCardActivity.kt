/*
 * Screen for binding a new card. It renders BindNewCardScreen under a white status bar with dark
 * icons and draws edge to edge. A static companion reference exposes the live instance, so outside
 * code can open a year-and-month expiry picker through showDatePicker and get the two-digit result
 * through a callback. The reference is set in onCreate and onResume and cleared in finish.
 */
package com.sy277.jp

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker

import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.sy277.app.databinding.DatePickerBinding
import com.sy277.jp.page.BindNewCardScreen

import java.util.Calendar
import java.util.Date
import java.util.Locale

class JPBindNewCardActivity : JPBaseActivity() {
    companion object {
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, JPBindNewCardActivity::class.java))
        }

        /**
         * Points at the running instance from onCreate until finish, and is reassigned on each
         * resume.
         */
        var activity: JPBindNewCardActivity? = null
    }

    /**
     * The static reference is cleared here, so after finish any reader sees null instead of this
     * instance.
     */
    override fun finish() {
        activity = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        WindowCompat.setDecorFitsSystemWindows(window, false);
        setContent {
            val uiController = rememberSystemUiController()
            uiController.setStatusBarColor(
                color = Color.White,
                darkIcons = true  //深色状态栏
            )
            BindNewCardScreen()
        }
    }

    /**
     * Hides the day column so the picker selects only a year and a month; any failure is printed
     * and ignored, and the full picker stays visible.
     */
    private fun hideDay(mDatePicker: DatePicker) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 the day spinner is found by the framework id "day"; getIdentifier
                // returns 0 when no such id exists, and then nothing is hidden.
                val daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android")
                if (daySpinnerId != 0) {
                    val daySpinner = mDatePicker.findViewById<View>(daySpinnerId)
                    daySpinner?.let {
                        it.visibility = View.GONE
                    }
                }
            } else {
                // Older pickers are searched by reflection for a private field named mDaySpinner
                // or mDayPicker, which is made accessible and hidden.
                val datePickerFields = mDatePicker.javaClass.declaredFields
                for (datePickerField in datePickerFields) {
                    if ("mDaySpinner" == datePickerField.name || "mDayPicker" == datePickerField.name) {
                        datePickerField.isAccessible = true
                        var dayPicker: Any
                        try {
                            dayPicker = datePickerField[mDatePicker]
                            (dayPicker as View).visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a dialog that cannot be cancelled, for a card expiry month from now up to six years
     * ahead, and reports the choice to cb as year and month strings.
     */
    fun showDatePicker(cb: (String, String) -> Unit) {
        Locale.setDefault(Locale.CHINESE); // 设置默认语言为中文
        val binding = DatePickerBinding.inflate(layoutInflater)
        val dp = binding.dp
        val dateT = Calendar.getInstance(Locale.CHINESE)
        dateT.time = Date()
        dateT.add(Calendar.YEAR, 6) //获取六年后的日期
        val time = dateT.time.time

        hideDay(dp)
        // minDate of now and maxDate of six years later bound the range the picker offers.
        dp.minDate = System.currentTimeMillis()
        dp.maxDate = time
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setTitle("请选择信用卡的过期时间")
            .setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
                // The year keeps its last two digits and month is zero-based, so March 2031 gives
                // 31 and 3, padded to "31" and "03"; 2005 gives "05".
                val mYear = binding.dp.year % 100
                val mMonth = binding.dp.month + 1
                val showYear = if (mYear >= 10) "" + mYear else "0$mYear"
                val showMonth = if (mMonth >= 10) "" + mMonth else "0$mMonth"
                cb(showYear, showMonth)
            }
            .setNegativeButton("取消") { dialog, which ->
                dialog.dismiss()
                // Cancel passes two empty strings, which a confirmed choice never yields because
                // both parts always have two digits.
                cb("", "")
            }.create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on resume so the static reference points at this instance again when it
        // returns to the front.
        activity = this
    }
}
