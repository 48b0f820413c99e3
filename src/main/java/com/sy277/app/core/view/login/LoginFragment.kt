/*
 * Provides a password login screen. initView binds the layout, shows the content and wires up
 * every control through initListeners. The login button trims and checks its inputs, then calls
 * login2, which hands them to LoginViewModel.loginByPassword with a callback. That callback shows
 * a loading indicator for the whole request and, on success, stores the user through saveLoginInfo
 * before it closes the screen. Accounts saved in UserInfoModel fill in the username field and feed
 * a chooser dialog. The header back button and the system back key both finish the host activity.
 */
package com.sy277.app.core.view.login

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.pay.callback.BaseCallback
import com.bd91wan.lysy.R
import com.blankj.utilcode.util.KeyboardUtils
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.user.UserInfoVo
import com.sy277.app.core.data.model.user.UserInfoVo.DataBean
import com.sy277.app.core.vm.login.LoginViewModel
import com.sy277.app.databinding.FragmentLoginBinding
import com.sy277.app.model.UserInfoModel
import constants.StateEventKeys
import com.sy277.app.core.tool.ToastT

class LoginFragment : BaseFragment<LoginViewModel?>() {
    lateinit var vb: FragmentLoginBinding

    /**
     * Starts false and flips after every tap on iBtnShow, so it always matches the input type just
     * applied.
     */
    private var passwordVisible = false

    companion object {
        @JvmStatic
        fun getInstance(): LoginFragment {
            return newInstance()
        }

        @JvmStatic
        fun newObj(): LoginFragment {
            return newInstance()
        }

        private fun newInstance(): LoginFragment {
            val args = Bundle()
            val f = LoginFragment()
            f.arguments = args
            return f
        }
    }

    /**
     * Links this fragment to the login state event key.
     */
    override fun getStateEventKey(): Any {
        return StateEventKeys.EVENT_KEY_LOGIN_STATE
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_login
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)

        vb = FragmentLoginBinding.bind(mRootView)

        showSuccess()
        initActionBackBarAndTitle("")
        setTitleBottomLine(8)
        initListeners()
        Log.e("CLASS", pageName)
    }

    private fun login2(loginAccount: String, loginPwd: String) {
        // Without a view model, the tap does nothing and shows no message.
        if (mViewModel == null) return
        mViewModel!!.loginByPassword(
            loginAccount,
            loginPwd,
            object : BaseCallback<UserInfoVo?>() {
                override fun onBefore() {
                    super.onBefore()
                    loading(getS(R.string.zhengzaidengludian))
                }

                override fun onAfter() {
                    super.onAfter()
                    loadingComplete()
                }

                override fun onSuccess(vo: UserInfoVo?) {
                    // A reply with no data counts as a failure. A message containing the
                    // R.string.pingbi text gets its own error; otherwise the server message is
                    // shown, or a default text when that message is null.
                    if (vo == null || vo.data == null) {
                        if (vo?.msg?.contains(getS(R.string.pingbi)) == true) {
                            ToastT.error(
                                _mActivity,
                                getS(R.string.cizhuanghuyizhuciaoqinggenghuanzhanghu)
                            )
                        } else {
                            ToastT.error(_mActivity, vo?.msg ?: getS(R.string.denglushibai))
                        }
                    } else {
                        ToastT.success(getS(R.string.dengluchenggong))
                        // The login is saved before pop() so that the account is stored by the
                        // time the screen closes.
                        saveLoginInfo(vo.loginAccount, vo.data)
                        pop()
                    }
                }
            })
    }

    private fun saveLoginInfo(account: String, data: DataBean) {
        // The user is recorded in UserInfoModel first, then the view model is told with the
        // account name.
        UserInfoModel.getInstance().login(data)
        mViewModel?.onLoginSuccess(account, data)
    }

    private fun showAccountDialog() {
        val accounts = UserInfoModel.getInstance().loggedAccount
        // No dialog appears when no account has been saved.
        if (accounts == null || accounts.size == 0) return
        val items = accounts.toTypedArray()

        val dialog = AlertDialog.Builder(_mActivity)
            .setTitle(getS(R.string.qingxuanzezhanghao))
            .setItems(items) { dialog1: DialogInterface?, which: Int ->
                vb.etUserName.setText(items[which])
                // After an account is chosen, the cursor moves to the end of the name.
                vb.etUserName.setSelection(vb.etUserName.length())
            }
            .create()
        dialog.show()
    }

    private fun initListeners() {
        vb.apply {
            header.backButton.setOnClickListener { _mActivity.finish() }
            tvRegister.setOnClickListener {
                // If the register screen is already on top, this goes back to it; otherwise a new
                // RegisterFragment replaces this one.
                if (topFragment is RegisterFragment) {
                    pop()
                } else
                    startWithPop(RegisterFragment())
            }

            etUserName.setText(UserInfoModel.getInstance().lastLoggedAccount)
            iBtnShow.setOnClickListener {
                KeyboardUtils.hideSoftInput(_mActivity)
                if (!passwordVisible) {
                    // The visible-password variation is combined with TYPE_CLASS_TEXT, like the
                    // hidden branch.
                    etPassword.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    iBtnShow.setImageResource(R.mipmap.ic_account_show)
                } else {
                    etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    iBtnShow.setImageResource(R.mipmap.ic_account_hide)
                }
                // The cursor is put back at the end of the text after the input type changes.
                etPassword.setSelection(etPassword.text.length)
                passwordVisible = !passwordVisible
            }
            btnLogin.setOnClickListener {
                val username = etUserName.text.toString()
                val loginAccount1 = username.trim()
                val userPass = etPassword.text.toString()
                val loginPwd = userPass.trim()
                // Both fields are trimmed first, so "  abc  " is sent as "abc". A trimmed password
                // of 5 characters only shows a warning, while 6 or more goes on to login2.
                if (loginAccount1.isNotEmpty() && loginPwd.isNotEmpty()) {
                    if (loginPwd.length < 6) {
                        ToastT.warning(getS(R.string.qingshuru618weidenglumima))
                        return@setOnClickListener
                    }
                    login2(loginAccount1, loginPwd)
                } else {
                    ToastT.warning(getS(R.string.qingshuruzhengquedezhanghaomima))
                }
            }
            tvForget.setOnClickListener { start(ResetPasswordFragment()) }

            btnHistoryAccount.apply {
                val accounts = UserInfoModel.getInstance().loggedAccount
                // The history button is hidden when there are no saved accounts, but its click
                // listener is still set.
                if (accounts == null || accounts.size == 0) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
                setOnClickListener { showAccountDialog() }
            }
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Back finishes the whole activity instead of popping this fragment, and returning true
        // marks the event as handled.
        _mActivity.finish()
        return true
    }

}
