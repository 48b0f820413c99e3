package com.sy277.v21.data

import com.sy277.app.core.data.model.BaseVo

//v21  版本特有内容
//----------------------------------------------------------------------------------

data class ExtendGameVo(var data: ExtendData? = null) : BaseVo() {

}
//----------------------------------------------------------------------------------
