package com.sy277.jp

/**
 * Shows or hides a message; defaults to showing an empty one.
 */
data class SHEvent(
    var isShow: Boolean = true,//true显示 false 隐藏
    var msg: String = ""
)
