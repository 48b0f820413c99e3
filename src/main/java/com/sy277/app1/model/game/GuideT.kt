/*
 * Holds nullable title, author, Long time and Int see, defaulting to empty or zero.
 */
package com.sy277.app1.model.game

data class GuideT(
    var title: String? = "",
    var author: String? = "",
    var time: Long? = 0,
    var see: Int? = 0
)
