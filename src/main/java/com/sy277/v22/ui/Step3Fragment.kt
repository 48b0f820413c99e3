/*
 * Final screen of the destroy-user flow, opened after a successful request. Its button pops it,
 * and popping stores the DESTROY flag in the default MMKV store and then finishes the host
 * activity.
 */
package com.sy277.v22.ui

import android.os.Bundle
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.databinding.FragmentStep3Binding
import com.tencent.mmkv.MMKV

class Step3Fragment : BaseFragment<DestroyUserViewModel?>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_step3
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
        val binding = FragmentStep3Binding.bind(rootView)
        binding.btnNextStep.setOnClickListener { pop() }
    }

    override fun pop() {
        // The flag is written before popping and finishing, so every exit that goes through pop
        // records it.
        MMKV.defaultMMKV().encode("DESTROY", true)
        super.pop()
        _mActivity.finish()
    }
}
