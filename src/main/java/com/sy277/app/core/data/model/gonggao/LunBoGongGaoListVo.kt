package com.sy277.app.core.data.model.gonggao

import com.sy277.app.core.data.model.mainpage.LunBoGongGao

/**
 * The scrolling notice row of a feed; game_type 4 hides the line under it.
 */
class LunBoGongGaoListVo(var data: List<LunBoGongGao>?, var game_type: Int)
