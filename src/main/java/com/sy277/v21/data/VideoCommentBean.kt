/*
 * A single comment whose nullable content text defaults to an empty string.
 */
package com.sy277.v21.data

data class VideoCommentBean(var content: String? = "") {

}
