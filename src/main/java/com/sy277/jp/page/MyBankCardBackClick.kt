/*
 * Back-click handler that finishes JPMyBankCardActivity.activity when it is set.
 */
package com.sy277.jp.page

import com.sy277.jp.JPMyBankCardActivity

internal object MyBankCardBackClick : Function0<Unit> {
    override operator fun invoke() {
        JPMyBankCardActivity.activity?.finish()
    }
}
