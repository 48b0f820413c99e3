/*
 * Holds one bank card's account number, holder name, identity and phone details, bank, account
 * type and password, each as a nullable string.
 */
package com.sy277.app.core.data.model.pay

data class BankCard(
    var id: String? = "0",
    var uid: String? = "",
    var account_number: String? = "",
    var real_name: String? = "",
    var idcard: String? = "",
    var mobile: String? = "",
    var bank_id: String? = "",
    var bank_name: String? = "",
    var acc_type: String? = "",
    var addtime: String? = "",
    var pwd: String? = ""
)
