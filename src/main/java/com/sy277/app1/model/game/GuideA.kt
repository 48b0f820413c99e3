/*
 * Data class with one nullable code string defaulting to empty, compared by value.
 */
package com.sy277.app1.model.game

data class GuideA(
    var code: String? = ""
)
