package com.sy277.app1.core.data.model.game

import com.sy277.app1.model.main.recommend.TablePlaqueVo

/**
 * @description 视频
 */
class VideoItemVo(val list: List<TablePlaqueVo.GameItemVo>)
