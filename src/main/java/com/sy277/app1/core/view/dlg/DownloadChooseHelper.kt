/*
 * Shows a full-screen dialog where the user picks one of two download methods and sets a
 * show-this-dialog flag. Both choices persist in the default MMKV store. The method is read on
 * open, rewritten as soon as either option is checked, and passed as 0 or 1 to the callback when
 * tvSure is tapped. The flag is only read for display and written back here.
 */
package com.sy277.app1.core.view.dlg

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.sy277.app.core.ui.dialog.CustomDialog
import com.sy277.app.databinding.DownloadChooseBinding
import com.tencent.mmkv.MMKV

class DownloadChooseHelper {

    fun showDialog(c: Context, f: (Int) -> Unit) {
        val v = DownloadChooseBinding.inflate(LayoutInflater.from(c))
        val dialog =
            CustomDialog(c, v.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER)
        val mmkv = MMKV.defaultMMKV()
        // A missing key gives method 0. Any stored value other than 0 checks cb2.
        var type = mmkv.decodeInt("DOWNLOAD_DIALOG_METHOD", 0)
        val showDialog = mmkv.decodeBool("DOWNLOAD_DIALOG_SHOW", false)
        // The initial state is set before the listeners are attached, so opening the dialog writes
        // nothing to MMKV.
        if (type == 0) {
            v.cb1.isChecked = true
            v.cb2.isChecked = false
        } else {
            v.cb1.isChecked = false
            v.cb2.isChecked = true
        }
        v.cb3.isChecked = showDialog

        v.tvSure.setOnClickListener {
            dialog.dismiss()
            // Passes the type chosen most recently, not the value stored when the dialog opened.
            f.invoke(type)
        }
        // cb1 and cb2 behave as a radio pair. Checking one clears the other, and that clear fires
        // the other listener only with isChecked false, which does nothing. Unchecking an option
        // leaves type and the stored value unchanged.
        v.cb1.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                v.cb2.isChecked = false
                type = 0
                mmkv.encode("DOWNLOAD_DIALOG_METHOD", 0)
            }
        }
        v.cb2.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                type = 1
                v.cb1.isChecked = false
                mmkv.encode("DOWNLOAD_DIALOG_METHOD", 1)
            }
        }
        // Stores every change at once, so the flag persists even though tvSure is the only way to
        // close the dialog.
        v.cb3.setOnCheckedChangeListener { _, isChecked ->
            mmkv.encode("DOWNLOAD_DIALOG_SHOW", isChecked)
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }

}
