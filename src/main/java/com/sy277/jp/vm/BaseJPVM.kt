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
        onError: (suspend (Throwable) -> Unit)? = null,
        onFinally: (suspend () -> Unit)? = null
    ) {
        // Block, onError and onFinally all run on the IO dispatcher, so they must not touch views
        // directly. Cancelling the scope stops the work when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block.invoke()
            } catch (e: Exception) {
                onError?.invoke(e)
            } finally {
                onFinally?.invoke()
            }
        }
    }

    /**
     * Entries come out sorted by key, so building from the same pairs always gives the same order.
     */
    fun <K, V> newMap(): TreeMap<K, V> = TreeMap()

    fun logE(msg: String) {
        Log.e("HTTP", msg)
    }
}
