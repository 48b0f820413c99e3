/*
 * Declares PurchaseEvent, an empty class with no state or behaviour of its own.
 */
package com.sy277.v22.event

class PurchaseEvent
