package com.sy277.v22.ui

import android.os.Bundle
import com.sy277.app.R
import com.sy277.app.base.BaseFragment

/**
 * The notice a user reads before closing the account; DestroyUserFragment lets the user agree only
 * after opening it.
 */
class DestroyUserPolicyFragment : BaseFragment<DestroyUserViewModel?>() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_destroy_user_policy
    }

    override fun getContentResId(): Int {
        return R.id.ll_content_layout
    }

    /**
     * This page has no state events, so there is no key.
     */
    override fun getStateEventKey(): Void? {
        return null
    }

    override fun initView(state: Bundle?) {
        super.initView(state)
        // The notice is static, so the content shows at once, without a loading state.
        showSuccess()
        initActionBackBarAndTitle(R.string.zhuxiaoyonghu)
    }
}
