/*
 * Groups a titled list of GameInfoVo with an optional jump param; the title and list are required.
 */
package com.sy277.app1.model.main.recommend

import com.sy277.app.core.data.model.game.GameInfoVo
import com.sy277.app.core.data.model.jump.AppBaseJumpInfoBean

class RecommendTypeGame(var title: String, var list: List<GameInfoVo>, var param: AppBaseJumpInfoBean.ParamBean?)
