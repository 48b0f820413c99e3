/*
 * Card entry pairing a card id with content, both defaulting empty.
 */
package com.sy277.v21

data class Active64Card(
    var cardid: String? = "",
    var cardcontent: String? = ""
)
