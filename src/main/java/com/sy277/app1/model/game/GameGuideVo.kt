/*
 * Extends BaseVo with one nullable GameGuideDataVo, null by default.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.BaseVo

class GameGuideVo : BaseVo() {
    var data: GameGuideDataVo? = null
}
