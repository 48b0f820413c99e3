/*
 * Supplies a brand-new PayDataHelper on every call, never a shared one.
 */
package com.sy277.v22

internal object PayDataHelperInstanceProvider : () -> PayDataHelper {
    override fun invoke(): PayDataHelper = PayDataHelper()
}
