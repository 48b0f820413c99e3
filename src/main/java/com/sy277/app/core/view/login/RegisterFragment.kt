/*
 * Runs a two-mode sign-up screen: phone number plus SMS code plus password, or an account (email
 * or mobile) plus a password typed twice. A toggle switches the modes through a view animator, and
 * the register button checks the privacy box before sending it to the validator for the current
 * mode. Each validator shows a warning and stops at the first failed check; otherwise it hands off
 * to a LoginViewModel call. Both register callbacks end in onRegisterResult, which saves the login
 * and closes the activity on success. A handler-driven 60-second countdown keeps the code button
 * disabled between requests.
 */
package com.sy277.app.core.view.login

import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import app.pay.callback.BaseCallback
import com.bd91wan.lysy.R
import com.blankj.utilcode.util.KeyboardUtils
import com.sy277.app.base.BaseFragment
import com.sy277.app.core.data.model.user.UserInfoVo
import com.sy277.app.core.data.model.user.VerificationCodeVo
import com.sy277.app.core.view.browser.BrowserActivity
import com.sy277.app.core.vm.login.LoginViewModel
import com.sy277.app.databinding.FragmentRegisterBinding
import com.tencent.mmkv.MMKV
import constants.StateEventKeys
import com.blankj.utilcode.util.RegexUtils
import a8.ClipboardUtils
import com.sy277.app.core.tool.ToastT

class RegisterFragment : BaseFragment<LoginViewModel>() {
    /**
     * Starts true; initView may flip it through a simulated click. After that it follows the
     * animator's shown child, as long as only the action layout listener advances the animator.
     */
    private var isPhoneMode: Boolean = true
    /**
     * Each visibility flag holds the state before a click: it is passed to setPasswordInputVisible
     * first and only then flipped.
     */
    var passwordVisible = false
    var password1Visible = false
    var mobilePasswordVisible = false
    /**
     * Seconds left before another code request; 0 or less means no countdown is running.
     */
    var countdown = 0

    private val handler = Handler()

    // Ticks once a second until the verification code may be requested again
    private val countdownTask = Runnable {
        // Starting from 60, the first tick shows 59, and after 60 one-second ticks the value
        // reaches 0 and the button is re-enabled. No further post is made, so the loop stops
        // itself.
        countdown--
        if (countdown == 0) {
            viewBinding.verificationButton.isEnabled = true
            viewBinding.verificationButton.text = getS(R.string.huoquyanzhengma)
        } else {
            viewBinding.verificationButton.text =
                getS(R.string.shengyu) + "(" + countdown + ")" + getS(R.string.miao)
            startCountdown()
        }
    }

    private fun startCountdown() {
        handler.postDelayed(countdownTask, 1000)
    }

    private fun sendVerificationCode(phone: String) {
        // The request is sent even though the countdown has already started. A failed or error
        // response does not reset the countdown, so the button stays locked for the full 60
        // seconds.
        mViewModel?.loginByCode(phone, 1, object : BaseCallback<VerificationCodeVo>() {
            override fun onSuccess(vo: VerificationCodeVo?) {
                if (vo == null) return
                if (vo.isStateOK) {
                    ToastT.showSuccess(
                        _mActivity,
                        _mActivity.resources.getString(R.string.string_verification_code_sent)
                    )
                } else {
                    ToastT.showError(_mActivity, vo.msg)
                }
            }

            override fun onAfter() {
                super.onAfter()
                loadingComplete()
            }

            override fun onBefore() {
                super.onBefore()
                loading(getS(R.string.huoquyanzhengmadian))
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending tick stops the runnable from touching viewBinding after the view is
        // gone.
        handler.removeCallbacks(countdownTask)
    }

    override fun pop() {
        super.pop()
        // Also cancels the countdown when the fragment is popped back to login, not only when it
        // is destroyed.
        handler.removeCallbacks(countdownTask)
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        viewBinding = FragmentRegisterBinding.bind(mRootView)
        showSuccess()
        setTitleBottomLine(8)

        viewBinding.mobileShowButton.setOnClickListener {
            setPasswordInputVisible(
                viewBinding.mobilePasswordInput,
                mobilePasswordVisible,
                viewBinding.mobileShowButton
            )
            mobilePasswordVisible = !mobilePasswordVisible
        }

        viewBinding.showButton.setOnClickListener {
            setPasswordInputVisible(
                viewBinding.passwordInput,
                passwordVisible,
                viewBinding.showButton
            )
            passwordVisible = !passwordVisible
        }

        viewBinding.showButton1.setOnClickListener {
            setPasswordInputVisible(
                viewBinding.passwordInput1,
                password1Visible,
                viewBinding.showButton1
            )
            password1Visible = !password1Visible
        }

        viewBinding.verificationButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(_mActivity)
            // Only emptiness is checked here; the number's format is left to the server.
            val phone = viewBinding.mobileInput.text.toString().trim()
            if (phone.isNotEmpty()) {
                startCountdownIfNeeded()
                sendVerificationCode(phone)
            } else {
                ToastT.show(getS(R.string.qingshuru11weishoujihaoma))
            }
        }

        viewBinding.actionLayout.setOnClickListener {
            isPhoneMode = !isPhoneMode
            if (isPhoneMode) {
                viewBinding.actionText.text = getS(R.string.yonghumingzhuce)
                viewBinding.actionIcon.setImageResource(R.mipmap.ic_account_custom)
            } else {
                viewBinding.actionText.text = getS(R.string.shoujihaozhuce)
                viewBinding.actionIcon.setImageResource(R.mipmap.ic_account_mobile)
            }
            // The text and icon name the mode the user can switch to, while the animator moves to
            // the child for the new mode.
            viewBinding.viewAnimator.showNext()
        }

        viewBinding.registerButton.setOnClickListener {
            KeyboardUtils.hideSoftInput(_mActivity)
            if (viewBinding.privacyCheckBox.isChecked) {
                if (isPhoneMode) {
                    submitPhoneRegister()
                } else {
                    submitAccountRegister()
                }
            } else {
                ToastT.show(getS(R.string.qingyuedubingtongyiyonghuxieyiyuyinsizhengce))
            }
        }

        viewBinding.loginText.setOnClickListener {
            // If login is already the top fragment, popping returns to it. Otherwise the login
            // screen replaces this one, so the two never stack twice.
            if (topFragment is LoginFragment) {
                pop()
            } else {
                startWithPop(LoginFragment())
            }
        }

        viewBinding.headerBinding.backButton.setOnClickListener {
            // Finishes the whole host activity instead of popping this fragment.
            _mActivity.finish()
        }

        viewBinding.privacyText.setOnClickListener {
            // Opening the policy or agreement counts as accepting it, so the box is ticked before
            // the browser starts.
            viewBinding.privacyCheckBox.isChecked = true
            BrowserActivity.startPolicy(activity)
        }
        viewBinding.protocolText.setOnClickListener {
            viewBinding.privacyCheckBox.isChecked = true
            BrowserActivity.startAgreement(activity)
        }

        val mmkv = MMKV.defaultMMKV()
        // When the flag is missing or false, the toggle is clicked once so the screen opens in
        // account mode. When it is true, the toggle is hidden and only phone mode can be used.
        if (!mmkv.decodeBool("IS_CHINA_IP", false)) {
            viewBinding.actionLayout.performClick()
        } else {
            viewBinding.actionLayout.visibility = View.GONE
        }
    }

    private fun submitPhoneRegister() {
        val phone = viewBinding.mobileInput.text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            ToastT.showRes(_mActivity, R.string.string_phone_number_tips)
            return
        }
        val verificationCode = viewBinding.verificationInput.text.toString().trim()
        if (TextUtils.isEmpty(verificationCode)) {
            ToastT.showWarning(_mActivity, viewBinding.verificationInput.hint)
            return
        }
        val mobilePassword = viewBinding.mobilePasswordInput.text.toString().trim()
        // Checks run in a fixed order: Chinese characters, then empty, then length. The first
        // failure shows its warning and returns.
        if (ClipboardUtils.containsChinese(mobilePassword)) {
            ToastT.showWarning(_mActivity, getS(R.string.mimabuzhichizhongwen))
            return
        }
        if (TextUtils.isEmpty(mobilePassword)) {
            ToastT.showWarning(_mActivity, viewBinding.mobilePasswordInput.hint)
            return
        }
        // Length is counted after trimming and must be 6 to 18 inclusive: 5 characters is rejected
        // and 18 is accepted.
        if (mobilePassword.length < 6 || mobilePassword.length > 18) {
            ToastT.showWarning(_mActivity, viewBinding.mobilePasswordInput.hint)
            return
        }
        registerByPhone(phone, verificationCode, mobilePassword)
    }

    private fun submitAccountRegister() {
        val account = viewBinding.userNameInput.text.toString().trim()
        // The account is accepted if it contains "@" anywhere, or if it passes
        // RegexUtils.isMobileSimple. For example, "a@" passes this check.
        if (!(account.contains("@") || RegexUtils.isMobileSimple(account))) {
            ToastT.showWarning(_mActivity, viewBinding.userNameInput.hint)
            return
        }
        val password = viewBinding.passwordInput.text.toString().trim()
        if (ClipboardUtils.containsChinese(password)) {
            ToastT.showWarning(_mActivity, getS(R.string.mimabuzhichizhongwen))
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastT.showWarning(_mActivity, viewBinding.passwordInput.hint)
            return
        }
        if (password.length < 6 || password.length > 18) {
            ToastT.showWarning(_mActivity, viewBinding.passwordInput.hint)
            return
        }
        val password1 = viewBinding.passwordInput1.text.toString().trim()
        // The confirmation only needs to be non-empty and equal to the password. Equality means it
        // also meets the password's character and length rules.
        if (TextUtils.isEmpty(password1)) {
            ToastT.showWarning(_mActivity, viewBinding.passwordInput1.hint)
            return
        }
        if (password != password1) {
            ToastT.showWarning(_mActivity, getS(R.string.liangcimimabuyizhi))
            return
        }

        registerByAccount(account, password)
    }

    private fun onRegisterResult(vo: UserInfoVo?) {
        // Runs before the null check, so the loading state ends even when no response object
        // arrives. A null vo shows nothing.
        loadingComplete()
        vo?.let {
            // Success needs both an OK state and non-null data, which is what makes the later
            // data!! hold.
            if (it.isStateOK && it.data != null) {
                ToastT.showSuccess(getS(R.string.zhucechenggong))
                val loginAccount = vo.loginAccount
                val userData = vo.data
                //保存账号
                saveLoginAccount(loginAccount, userData!!)
                // After the view model has stored the login, closing the activity takes the user
                // off both the register and login screens.
                _mActivity.finish()
            } else {
                ToastT.showError(_mActivity, it.msg)
            }
        }
    }

    private fun saveLoginAccount(loginAccount: String, userData: UserInfoVo.DataBean) {
        mViewModel?.onLoginSuccess(loginAccount, userData)
    }

    override fun getContentResId(): Int = R.id.ll_content_layout
    override fun getLayoutResId(): Int = R.layout.fragment_register
    lateinit var viewBinding: FragmentRegisterBinding

    override fun getStateEventKey(): Any = StateEventKeys.EVENT_KEY_REGISTER_STATE

    private fun setPasswordInputVisible(
        passwordEditText: EditText,
        passwordVisible: Boolean,
        showPasswordButton: ImageButton
    ) {
        if (!passwordVisible) {
            // Changing inputType moves the caret, so the last line of this method puts it back at
            // the end of the existing text.
            passwordEditText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            showPasswordButton.setImageResource(R.mipmap.ic_account_show)
        } else {
            passwordEditText.inputType = (InputType.TYPE_CLASS_TEXT
                    or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            showPasswordButton.setImageResource(R.mipmap.ic_account_hide)
        }
        // Keeps the cursor after the last character so typing continues where it left off.
        passwordEditText.setSelection(passwordEditText.text.length)
    }

    private fun startCountdownIfNeeded() {
        // Restarts only when no countdown is active, so repeated calls cannot post a second
        // ticking runnable.
        if (countdown <= 0) {
            viewBinding.verificationButton.isEnabled = false
            countdown = 60
            startCountdown()
        }
    }

    private fun registerByAccount(account: String, password: String) {
        // Account registration goes through the view model's sendSmsCode with account and
        // password. The result is handled the same way as phone registration.
        mViewModel?.sendSmsCode(account, password, object : BaseCallback<UserInfoVo>() {
            override fun onSuccess(vo: UserInfoVo?) {
                onRegisterResult(vo)
            }

            override fun onAfter() {
                super.onAfter()
                // The loading indicator is cleared here as well as in onRegisterResult.
                loadingComplete()
            }

            override fun onBefore() {
                super.onBefore()
                loading(getS(R.string.zhengzaizhucedian))
            }
        })
    }

    private fun registerByPhone(phone: String, verificationCode: String, password: String) {
        // The arguments are passed as phone, password, code, which differs from this method's own
        // parameter order.
        mViewModel?.registerAccount(
            phone,
            password,
            verificationCode,
            object : BaseCallback<UserInfoVo>() {
                override fun onSuccess(vo: UserInfoVo?) {
                    onRegisterResult(vo)
                }

                override fun onAfter() {
                    super.onAfter()
                    loadingComplete()
                }

                override fun onBefore() {
                    super.onBefore()
                    loading(getS(R.string.zhengzaizhucedian))
                }
            })
    }

    companion object
}
