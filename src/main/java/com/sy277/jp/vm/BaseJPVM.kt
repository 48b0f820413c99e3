package com.sy277.jp.vm

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.TreeMap

open class BaseJPVM : ViewModel() {
    fun launch(
        block: (suspend () -> Unit),
        error: (suspend (Throwable) -> Unit)? = null,
        complete: (suspend () -> Unit)? = null
    ) {
        // Block, error and complete all run on the IO dispatcher, so they must not touch views
        // directly. Cancelling the scope stops the work when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block.invoke()
            } catch (e: Exception) {
                error?.invoke(e)
            } finally {
                complete?.invoke()
            }
        }
    }

    /**
     * Entries come out sorted by key, so building from the same pairs always gives the same order.
     */
    fun newMap(): TreeMap<String?, String?> = TreeMap()

    fun logE(msg: String) {
        Log.e("HTTP", msg)
    }
}
