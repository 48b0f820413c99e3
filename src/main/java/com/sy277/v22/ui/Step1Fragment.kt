/*
 * Password screen of the destroy-user flow. A password that passes the length check is stored in
 * Step2Fragment's static field before Step2Fragment opens, so the confirm screen depends on this
 * call happening first.
 */
package com.sy277.v22.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.databinding.FragmentStep1Binding

class Step1Fragment : BaseFragment<DestroyUserViewModel?>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_step1
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    override fun getStateEventKey(): Void? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        showSuccess()
        initActionBackBarAndTitle(R.string.zhuxiao)
        val binding = FragmentStep1Binding.bind(rootView)
        binding.btnSure.setOnClickListener {
            // The password is trimmed, so surrounding spaces neither count toward the length nor
            // get stored.
            val pass = binding.etPassword.text.toString().trim()
            // Only trimmed passwords of six or more characters pass. For example, "abc123" passes,
            // while "abc12" shows the prompt.
            if (pass.length > 0 && pass.length > 5) {
                Step2Fragment.setPassword(pass)
                startFragment(Step2Fragment())
            } else {
                ToastUtils.showShort("请输入登录密码")
            }
        }
    }
}
