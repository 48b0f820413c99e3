/*
 * Extends BaseVo with a list of GameBookGroupVo, empty by default.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.BaseVo

class GameBookVo : BaseVo() {
    var data: List<GameBookGroupVo>? = ArrayList()
}
