/*
 * Pairs a title with a list of GameInfoVo; both are required and non-null when constructed.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.game.GameInfoVo

class NewGameVo(var title: String, var data: List<GameInfoVo>)
