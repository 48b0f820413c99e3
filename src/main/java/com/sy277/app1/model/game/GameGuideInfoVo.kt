/*
 * Extends BaseVo with one nullable GameGuideDetailVo, null by default.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.BaseVo

class GameGuideInfoVo : BaseVo() {
    var data: GameGuideDetailVo? = null
}
