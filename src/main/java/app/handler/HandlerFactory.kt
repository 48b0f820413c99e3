package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

internal object HandlerFactory {
    /**
     * If building the main-thread handler throws, this stays null instead of failing object
     * initialization.
     */
    private val mainDispatcher: HandlerDispatcher? = runCatching {
        createHandler(Looper.getMainLooper(), async = true).asCoroutineDispatcher()
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     *
     * Creates a [Handler] on [looper], an asynchronous one when [async] is set and the API level allows it.
     *
     */
    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Asynchronous handlers are only attempted from API 16; below that, async is ignored.
        val isAsyncHandlerSupported = Build.VERSION.SDK_INT >= 16
        return if (async && isAsyncHandlerSupported) {
            createAsyncHandler(looper)
        } else {
            Handler(looper)
        }
    }

    private fun createAsyncHandler(looper: Looper): Handler {
        // API 28 and later: Handler.createAsync
        val apiVersion = Build.VERSION.SDK_INT
        if (apiVersion >= Build.VERSION_CODES.P) {
            // From API 28 the public factory is looked up and invoked reflectively rather than
            // through the reflective constructor.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }

        // Older versions: the (Looper, Callback, boolean) constructor, reached by reflection
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // Fall back to a plain handler
            return Handler(looper)
        }
        // A null callback with async true yields a handler whose messages skip synchronization
        // barriers.
        return constructor.newInstance(looper, null, true)
    }

}
