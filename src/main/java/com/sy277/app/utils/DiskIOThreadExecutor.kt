/*
 * Runs every submitted task on one background thread created with the executor, so tasks execute
 * one at a time in submission order.
 */
package com.sy277.app.utils

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class DiskIOThreadExecutor : Executor {
    private val diskIO: ExecutorService
    override fun execute(command: Runnable) {
        diskIO.execute(command)
    }

    init {
        diskIO = Executors.newSingleThreadExecutor()
    }
}
