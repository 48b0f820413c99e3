/*
 * Data holder for one nullable URL string, empty unless set.
 */
package com.sy277.app1.model.game

data class GuideP(var url: String? = "")
