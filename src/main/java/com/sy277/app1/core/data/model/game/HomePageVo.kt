/*
 * Response wrapper whose data holds HomePageData, or null when absent.
 */
package com.sy277.app1.core.data.model.game

import com.sy277.app.core.data.model.BaseVo

/**
 * @description 首页信息
 */
class HomePageVo : BaseVo() {
    var data: HomePageData? = null
}
