/*
 * Confirmation screen of the destroy-user flow. The password that Step1Fragment put in the
 * companion is sent through a DestroyUserViewModel, and DestroyResultListener decides what happens
 * next. Cancel pops this screen and finishes the activity.
 */
package com.sy277.v22.ui

import android.os.Bundle
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.databinding.FragmentStep2Binding

class Step2Fragment : BaseFragment<DestroyUserViewModel?>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_step2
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
        val binding = FragmentStep2Binding.bind(rootView)
        binding.btnNextStep.setOnClickListener {
            // The button does nothing unless the stored password is longer than five characters,
            // the same bound Step1Fragment applies.
            if ((Step2Fragment.password?.length ?: 0) > 5) {
                // A new view model is built on each tap, and each tap sends a new request.
                DestroyUserViewModel().destroyUser(
                    password?:"",
                    DestroyResultListener(this@Step2Fragment)
                )
            }
        }
        binding.btnCancel.setOnClickListener {
            pop()
            _mActivity?.finish()
        }
    }

    /**
     * Clearing the static password on pop keeps it from outliving this screen.
     */
    override fun pop() {
        password = null
        super.pop()
    }

    companion object {
        fun getPassword(): String? {
            return password
        }

        fun setPassword(password: String?) {
            Step2Fragment.password = password
        }

        /**
         * Shared by all instances. It is set by Step1Fragment and cleared by pop.
         */
        private var password: String? = null
    }
}
