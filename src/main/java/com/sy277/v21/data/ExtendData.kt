/*
 * Holds a game block and a banner slider list; both default to null.
 */
package com.sy277.v21.data

import com.sy277.app.core.data.model.banner.BannerVo

data class ExtendData(
    var game_data: ExtendGameData? = null,
    var slider_list: MutableList<BannerVo>? = null
)
