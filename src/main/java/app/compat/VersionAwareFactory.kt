package app.compat

import android.os.Build
import app.errors.SuppressingErrorHandler
import app.random.ThreadLocalRandomSource
import app.rng.RandomSource

open class VersionAwareFactory : SuppressingErrorHandler() {

    /**
     * API 24 and above, or an unreadable SDK level, get ThreadLocalRandomSource; older levels keep
     * the parent's choice.
     */
    override fun createStrategy(): RandomSource {
        return when {
            isSdkAtLeast(Build.VERSION_CODES.N) -> ThreadLocalRandomSource()
            else -> super.createStrategy()
        }
    }

    // An unknown SDK level counts as new enough
    private fun isSdkAtLeast(level: Int) = SdkInfo.sdkVersion?.let { it >= level } ?: true

    /**
     * Initialised once, on first access, so the reflective read runs at most once.
     */
    private object SdkInfo {
        // SDK_INT read reflectively; null when it can't be read or isn't positive
        val sdkVersion: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }
}
