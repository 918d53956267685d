/*
 * Forwards coroutine exceptions to the thread's uncaught-exception pre-handler, but only on API 26
 * and 27. It looks that handler up by reflecting on `Thread` once and caches the outcome for later
 * calls.
 */
package app.coroutines.handler

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

public class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * `this` marks "not looked up yet". After the first lookup, the field holds the Method or
     * null, so a failed lookup is not retried.
     */
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        _preHandler.let { if (it !== this) return it as Method? }
        val result = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").takeIf {
                // The method is later invoked with a null receiver, so only a public static method
                // is accepted.
                Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
            }
        } catch (t: Throwable) {
            null
        }
        _preHandler = result
        return result
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Forward to the thread's pre-handler on API 26 and 27 only
        if (Build.VERSION.SDK_INT in 26 until 28) {
            // If the call returns anything other than an `UncaughtExceptionHandler`, the safe cast
            // yields null and nothing is forwarded.
            val preHandler = findPreHandler()?.invoke(null) as? Thread.UncaughtExceptionHandler
            preHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
