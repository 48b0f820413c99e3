/*
 * Holds one process-wide mutable Long, starting at 0, that any caller can read or overwrite.
 */
package com.sy277.app.network.rx

object RXInstance {
    var lastTime: Long = 0
}
