/*
 * Carries a card string, read as the card id, and a position.
 */
package com.sy277.v21.event

data class CardEvent(var s: String, var position: Int)
