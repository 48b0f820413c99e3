/*
 * Shows a full-screen new-user coupon dialog that lists coupons in a vertical RecyclerView through
 * NewUserAdapter. The close button only dismisses. The get button first calls doIt on the optional
 * DlgCb, then dismisses. A checkbox saves its checked state to the default MMKV store under
 * NOT_SHOW_NEW_USER_DIALOG, so the choice outlasts the dialog.
 */
package com.sy277.app.core.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.sy277.app.R
import com.sy277.app.core.data.model.user.NewUserCouponVo
import com.sy277.app.databinding.DialogNewUserCouponFullscreenBinding
import com.tencent.mmkv.MMKV

class FullScreenNewUserCouponDialog(context: Context, list: List<NewUserCouponVo.ListDataBean>, onDismissListener: DlgCb?) : Dialog(context) {

    var mContext: Context = context
    var mList: List<NewUserCouponVo.ListDataBean> = list
    var mListener: DlgCb? = onDismissListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.let {
            // This must come before setContentView, because Android throws if a feature is
            // requested after content is set.
            it.requestFeature(Window.FEATURE_NO_TITLE)
            val binding = DialogNewUserCouponFullscreenBinding.inflate(it.layoutInflater,null,false)
            it.setContentView(binding.root)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(MATCH_PARENT, MATCH_PARENT)

            val adapter = NewUserAdapter(R.layout.item_layout_dlg_new_user_gift,mList)
            binding.iBtnClose.setOnClickListener {
                dismiss()
            }
            binding.xRlv.layoutManager = LinearLayoutManager(mContext)
            binding.xRlv.adapter = adapter
            binding.ivBtnGet.setOnClickListener {
                // The callback runs before dismiss; with a null listener the button just closes
                // the dialog.
                mListener?.doIt()
                dismiss()
            }
            // The state is written on every toggle, so unchecking the box again stores false.
            binding.cbNoShow.setOnCheckedChangeListener { _, isChecked ->
                MMKV.defaultMMKV().encode("NOT_SHOW_NEW_USER_DIALOG",isChecked)
            }
        }
    }
}
