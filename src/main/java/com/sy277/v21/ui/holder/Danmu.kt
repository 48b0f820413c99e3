/*
 * Holds a single text value d, which is empty by default.
 */
package com.sy277.v21.ui.holder

data class Danmu(var d: String = "")
