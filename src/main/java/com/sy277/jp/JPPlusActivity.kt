/*
 * Compose screen opened through jump, which publishes its instance in the companion object from
 * onCreate until finish. It can show a list of plus records in a dialog built by PlusDialogHelper.
 */
package com.sy277.jp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.sy277.app1.core.view.dlg.PlusDialogHelper
import com.sy277.app1.model.plus.PlusRecordDataVo

class JPPlusActivity : JPBaseActivity() {

    companion object {
        /**
         * Assigned in onCreate and cleared in finish.
         */
        var activity: JPPlusActivity? = null
        fun jump(context: Context?) {
            context?.startActivity(Intent(context, JPPlusActivity::class.java))
        }
    }

    override fun finish() {
        activity = null
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        setContent {
            ComposableSingletonsJPPlusActivity.themedPlusScreenContent()
        }
    }

    fun showRecordList(list: List<PlusRecordDataVo>) {
        // A new helper is created on every call, and the list is passed on as given, with no empty
        // check here.
        val dlgHelp = PlusDialogHelper()
        dlgHelp.showPlusRecord(this, list)
    }
}
