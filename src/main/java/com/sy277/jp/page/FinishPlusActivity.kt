/*
 * Callback that finishes the activity held in JPPlusActivity.activity, and does nothing when that
 * field is null.
 */
package com.sy277.jp.page

import com.sy277.jp.JPPlusActivity

internal object FinishPlusActivity:()->Unit{
    override fun invoke() {
        JPPlusActivity.activity?.finish()
    }

}
