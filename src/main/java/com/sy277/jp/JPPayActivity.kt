/*
 * Compose card-payment screen that exposes its current instance and a Compose state counter
 * through the companion object. onCreate and onResume publish the instance, and each resume
 * increments the counter; finish clears the instance and resets the counter to 0. It also provides
 * a year/month picker dialog for a credit card's expiry, which hides the picker's day column and
 * returns two-digit strings to a callback.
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
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.WindowCompat
import com.sy277.app.databinding.DatePickerBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class JPPayActivity : JPBaseActivity() {

    companion object {
        var activity: JPPayActivity? = null
        /**
         * Counts resumes of the screen. Because it is a mutableStateOf, any Compose code that
         * reads it recomposes when the value changes.
         */
        var state = mutableStateOf(0)

        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, JPPayActivity::class.java))
        }
    }

    override fun finish() {
        activity = null
        state.value = 0
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        setContent {
            ComposableSingletonsJPPayActivity.unionPayContent()
        }
    }

    /**
     * Hides the day column so that only year and month remain. On API 21 and later it looks up the
     * system "day" view id; on older versions it uses reflection on the picker's private day
     * fields. Any failure is printed and the day column stays visible.
     */
    private fun hideDay(mDatePicker: DatePicker) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                val daySpinnerId = Resources.getSystem().getIdentifier("day", "id", "android")
                if (daySpinnerId != 0) {
                    val daySpinner = mDatePicker.findViewById<View>(daySpinnerId)
                    if (daySpinner != null) {
                        daySpinner.visibility = View.GONE
                    }
                }
            } else {
                val systemFields = mDatePicker.javaClass.declaredFields
                for (f in systemFields) {
                    if (f.name == "mDaySpinner" || f.name == "mDayPicker") {
                        f.isAccessible = true
                        try {
                            val dayPicker = f.get(mDatePicker) as View
                            dayPicker.visibility = View.GONE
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

    fun showDatePicker(cb: (year: String, month: String) -> Unit) {
        // This changes the process-wide default locale, not only the locale used by this dialog.
        Locale.setDefault(Locale.CHINESE)
        val binding = DatePickerBinding.inflate(layoutInflater)
        val dp = binding.dp
        val max = Calendar.getInstance(Locale.CHINESE)
        max.time = Date()
        // The selectable range runs from the current moment to six years later.
        max.add(Calendar.YEAR, 6)
        val maxDate = max.time.time
        hideDay(dp)
        dp.minDate = System.currentTimeMillis()
        dp.maxDate = maxDate
        val dialog = AlertDialog.Builder(this)
            .setView(binding.root)
            .setTitle("请选择信用卡的过期时间")
            .setPositiveButton("确定") { d, _ ->
                d.dismiss()
                // Both values are reduced to two digits. For example, year 2031 gives "31" and
                // year 2005 gives "05". The month is 0-based, so index 2 becomes 3 and is sent as
                // "03".
                val y = (binding.dp.year % 100)
                val m = binding.dp.month + 1
                cb.invoke(
                    if (y >= 10) y.toString() else "0$y",
                    if (m >= 10) m.toString() else "0$m"
                )
            }
            .setNegativeButton("取消") { d, _ ->
                d.dismiss()
                // Cancelling is signalled by two empty strings rather than by a separate flag.
                cb.invoke("", "")
            }
            .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        activity = this
        // Runs on every resume, including the first. Starting from the value 0 that finish resets
        // to, the first resume makes it 1.
        state.value++
    }
}
