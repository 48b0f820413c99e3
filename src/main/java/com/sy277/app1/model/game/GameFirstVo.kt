/*
 * Extends BaseVo with a list of GameFirstGroupVo, empty by default.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.BaseVo

class GameFirstVo : BaseVo() {
    var data: List<GameFirstGroupVo>? = ArrayList()
}
