/*
 * Resets a forgotten password in two steps on one screen. The code button checks the phone number
 * and asks the view model for a code of type 2. The confirm button checks the number, the code and
 * the password, then sends all three to resetPassword. Both requests show a loading dialog from
 * onBefore to onAfter and report the server's message on failure. A successful reset pops this
 * page.
 */
package com.sy277.app.core.view.login

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.pay.callback.BaseCallback
import com.bd91wan.lysy.R
import com.blankj.utilcode.util.KeyboardUtils
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.BaseVo
import com.sy277.app.core.data.model.user.VerificationCodeVo
import com.sy277.app.core.tool.ToastT
import com.sy277.app.core.vm.login.LoginViewModel

/**
 * Forgotten password: a code is sent to the account's phone number, and the code with a new
 * password sets it; on success the screen goes back to the login screen.
 */
class ResetPasswordFragment : BaseFragment<LoginViewModel?>() {

    override fun getLayoutResId(): Int = R.layout.fragment_reset_password

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        initActionBackBarAndTitle(getS(R.string.wangjimima))
        val etMobile = findViewById<EditText>(R.id.etMobile)
        val etVerification = findViewById<EditText>(R.id.etVerification)
        val etPassword = findViewById<EditText>(R.id.etPassword)
        findViewById<Button>(R.id.btnVerification).setOnClickListener {
            KeyboardUtils.hideSoftInput(_mActivity)
            val mobile = etMobile.text.toString().trim()
            // The only check is the trimmed length of exactly 11 characters.
            if (mobile.length != 11) {
                ToastT.warning(getS(R.string.qingshuru11weishoujihaoma))
                return@setOnClickListener
            }
            sendCode(mobile)
        }
        findViewById<Button>(R.id.btnSure).setOnClickListener {
            KeyboardUtils.hideSoftInput(_mActivity)
            val mobile = etMobile.text.toString().trim()
            val code = etVerification.text.toString().trim()
            val password = etPassword.text.toString().trim()
            // The checks run in order and only the first failure is shown: a valid number with an
            // empty code and a 4-character password warns only about the code.
            if (mobile.length != 11) {
                ToastT.warning(getS(R.string.qingshuru11weishoujihaoma))
            } else if (code.isEmpty()) {
                ToastT.warning(getS(R.string.qingshuruyanzhengma))
            } else if (password.length < 6 || password.length > 20) {
                ToastT.warning(getS(R.string.qingtianxie620weixinmima))
            } else {
                resetPassword(mobile, password, code)
            }
        }
    }

    /** Type 2: a code for resetting the password of the account with this phone number. */
    private fun sendCode(mobile: String) {
        // If mViewModel is null, the tap does nothing and no loading dialog appears.
        mViewModel?.loginByCode(mobile, 2, object : BaseCallback<VerificationCodeVo>() {
            override fun onBefore() {
                super.onBefore()
                // The loading dialog carries its own message while the code is being requested.
                loading(getS(R.string.huoquyanzhengmadian))
            }

            override fun onAfter() {
                super.onAfter()
                loadingComplete()
            }

            override fun onSuccess(vo: VerificationCodeVo?) {
                // A null answer shows no toast.
                if (vo == null) return
                if (vo.isStateOK) {
                    ToastT.success(_mActivity, getS(R.string.string_verification_code_sent))
                } else {
                    ToastT.error(_mActivity, vo.msg)
                }
            }
        })
    }

    private fun resetPassword(mobile: String, password: String, code: String) {
        // The arguments are passed as mobile, password, code, in that order.
        mViewModel?.resetPassword(mobile, password, code, object : BaseCallback<BaseVo>() {
            override fun onBefore() {
                super.onBefore()
                loading()
            }

            override fun onAfter() {
                super.onAfter()
                loadingComplete()
            }

            override fun onSuccess(vo: BaseVo?) {
                if (vo == null) return
                if (vo.isStateOK) {
                    ToastT.success(_mActivity, getS(R.string.xiugaimimachenggongqingchongxindenglu))
                    // pop removes this fragment from the stack after the success toast.
                    pop()
                } else {
                    ToastT.error(_mActivity, vo.msg)
                }
            }
        })
    }
}
