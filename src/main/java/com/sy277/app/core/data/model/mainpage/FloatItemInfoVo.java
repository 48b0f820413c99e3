package com.sy277.app.core.data.model.mainpage;

import com.sy277.app.core.data.model.BaseVo;

/**
 * Answer of game_icon_best, the floating game icon of the main screen; its callers read only the
 * envelope.
 */
public class FloatItemInfoVo extends BaseVo {
}
