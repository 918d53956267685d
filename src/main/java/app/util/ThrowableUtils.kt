package app.util

import app.rng.RandomSource
import java.util.Random

/**
 * Base of the platform helpers (SuppressingErrorHandler, VersionAwareFactory; copies of the Kotlin
 * runtime's platform implementations): the paths that need no newer Android level.
 */
open class ThrowableUtils {

    /** Throwable.addSuppressed through reflection: nothing happens where the method is missing. */
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        Throwable::class.java.methods.find { it.name == "addSuppressed" }?.invoke(cause, exception)
    }

    /** One java.util.Random per thread. */
    open fun createStrategy(): RandomSource = object : RandomSource() {
        private val local = object : ThreadLocal<Random>() {
            override fun initialValue(): Random = Random()
        }

        override fun getImpl(): Random = local.get()!!
    }
}
