/*
 * Groups GameAppointmentListVo.DataBean entries under a time_lable string; both default to empty.
 */
package com.sy277.app1.model.game

import com.sy277.app.core.data.model.game.GameAppointmentListVo

class GameBookGroupVo {
    var time_lable: String? = ""
    var list: List<GameAppointmentListVo.DataBean>? = ArrayList()
}
