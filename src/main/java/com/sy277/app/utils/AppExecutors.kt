/*
 * Declares a top-level Int constant of 3, named as a thread count.
 */
package com.sy277.app.utils

const val THREAD_COUNT: Int = 3
