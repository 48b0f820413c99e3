/*
 * Mutable data holder wrapping a single Boolean flag, b.
 */
package com.sy277.app1.core.view.game

data class BooleanEvent(
    var b: Boolean
)
