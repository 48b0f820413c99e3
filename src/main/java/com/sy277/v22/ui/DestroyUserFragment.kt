/*
 * First screen of the destroy-user flow. The checkbox only toggles after the policy link has been
 * tapped, and the next button only opens Step1Fragment once the box is ticked. Both flags live
 * only in this fragment instance, so the required order is policy link, then checkbox, then next.
 */
package com.sy277.v22.ui

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.sy277.app.R
import com.sy277.app.base.BaseFragment
import com.sy277.app.databinding.FragmentDestroyUserBinding

class DestroyUserFragment : BaseFragment<DestroyUserViewModel>() {
    /**
     * Set once the policy page has been started and never reset here, so a second visit is not
     * needed.
     */
    private var isRead: Boolean = false
    /**
     * Toggled by the checkbox, but only after isRead is true. It alone gates the next button.
     */
    private var isReadAndAgree: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.fragment_destroy_user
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
        val binding = FragmentDestroyUserBinding.bind(rootView)
        binding.ivCb.setOnClickListener {
            // Before the policy link is tapped, a tap on the checkbox only shows a hint and leaves
            // the image unchanged.
            if (isRead) {
                isReadAndAgree = !isReadAndAgree
                binding.ivCb.setImageResource(
                    if (isReadAndAgree) R.mipmap.delete_check
                    else R.mipmap.delete_uncheck
                )
            }else{
                ToastUtils.showShort(getS(R.string.delete_tips1))
            }
        }
        binding.tvPolicy.setOnClickListener {
            startFragment(DestroyUserPolicyFragment())
            // isRead becomes true as soon as the policy fragment is started, not when it is
            // closed.
            isRead = true
        }
        binding.btnNextStep.setOnClickListener {
            if (isReadAndAgree) startFragment(Step1Fragment())
            else ToastUtils.showShort(getS(R.string.delete_tips))
        }
    }
}
