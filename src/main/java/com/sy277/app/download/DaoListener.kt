/*
 * Callbacks for download-record queries, one for the whole list and one for a single game.
 */
package com.sy277.app.download

abstract class DaoListener {
    abstract fun onQueryAll(bean: List<DownBeanVo?>?)
    abstract fun onQueryGame(bean: DownBeanVo?)
}
