/*
 * A title entry with an isExtend flag; id and sliderId default to zero.
 */
package com.sy277.v21.data

data class TitleBean(var title: String = "",
                     var isExtend: Boolean = false,
                     var id: Int = 0,
                     var sliderId: Int = 0)
