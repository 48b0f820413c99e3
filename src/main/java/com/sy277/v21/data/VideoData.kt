/*
 * A BaseVo response wrapping one VideoDataBean payload, which is null when not set.
 */
package com.sy277.v21.data

import com.sy277.app.core.data.model.BaseVo

data class VideoData(var data: VideoDataBean? = null) : BaseVo()
