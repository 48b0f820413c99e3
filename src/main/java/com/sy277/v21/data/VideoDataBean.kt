/*
 * Wraps a mutable list of video items; the list defaults to null.
 */
package com.sy277.v21.data

data class VideoDataBean(var list: MutableList<VideoItemBean>? = null) {

}
