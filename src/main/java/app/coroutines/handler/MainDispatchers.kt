/*
 * Builds the main-thread coroutine dispatcher on a Handler whose messages are asynchronous where
 * the platform allows it, so they are not held back by the looper's synchronization barriers.
 * `createHandler` picks the construction route by API level, and `main` calls it once when the
 * object initializes.
 */
package app.coroutines.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher

public object MainDispatchers {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val main: HandlerDispatcher? = try {
        // Any throw during handler creation, reflective or not, is swallowed here, so callers must
        // handle a null `main`.
        createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
    } catch (e: Throwable) { null }

    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler =
        if (async) {
            // From API 28, `Handler.createAsync(Looper)` exists and is static, so it is invoked
            // with a null receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else {
                // Below API 28, only the hidden (Looper, Callback, boolean) constructor can
                // request async messages. Only its absence is caught here; other reflection errors
                // propagate.
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else {
            Handler(looper)
        }

    /**
     * The name is passed through unchanged and may be null.
     */
    @JvmStatic
    fun createHandlerDispatcher(
        handler: Handler,
        name: String?
    ) : HandlerDispatcher = handler.asCoroutineDispatcher(name)
}
