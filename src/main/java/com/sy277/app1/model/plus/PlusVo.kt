/*
 * Extends BaseVo with a PlusDataVo payload that is null by default.
 */
package com.sy277.app1.model.plus

import com.sy277.app.core.data.model.BaseVo

class PlusVo : BaseVo() {
    var data: PlusDataVo? = null
}
