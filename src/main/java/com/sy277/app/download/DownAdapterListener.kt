/*
 * Callbacks from a download list for deleting one record and for a general refresh.
 */
package com.sy277.app.download

interface DownAdapterListener {
    fun onDelete(bean: DownBeanVo)
    fun onUpdate()
}
