/*
 * Extends BaseVo with PlusRecordDataVo rows, which default to an empty ArrayList.
 */
package com.sy277.app1.model.plus

import com.sy277.app.core.data.model.BaseVo

import java.util.ArrayList

class PlusRecordVo : BaseVo(){
    var data:List<PlusRecordDataVo>?= ArrayList()
}
