/*
 * Attaches a suppressed exception to its cause, calling Throwable.addSuppressed directly unless
 * the reflected Android SDK level is below 19, where the inherited handling is used.
 */
package app.errors

import app.util.ThrowableUtils

open class SuppressingErrorHandler : ThrowableUtils() {

    // SDK level read reflectively; null when not running on Android or the value is unusable
    private object BuildVersion {
        val sdkInt: Int? = try {
            val v = Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
            (v as? Int).takeIf { it != null && it > 0 }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * An unknown level counts as new enough, so on a plain JVM, where the reflection fails,
     * addSuppressed is always used.
     */
    private fun isSdkAtLeast(min: Int): Boolean =
        BuildVersion.sdkInt == null || BuildVersion.sdkInt >= min

    override fun addSuppressedException(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedException(cause, exception)
        }
    }
}
