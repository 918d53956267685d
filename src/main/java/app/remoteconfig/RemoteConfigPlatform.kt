/*
 * Models the platform a remote config targets and maps a key string to it through the companion
 * factory.
 */
package app.remoteconfig

import app.format.StringUtils2

sealed class RemoteConfigPlatform {
    object AndroidPlatform : RemoteConfigPlatform()
    object DefaultPlatform : RemoteConfigPlatform()

    companion object PlatformFactory {
        fun platformFromKey(
            key: String?
        ): RemoteConfigPlatform {
            // Only the exact key androidConfig gives AndroidPlatform; null, empty or any other key
            // gives DefaultPlatform.
            return if (
                StringUtils2.isEmpty(key)
            ) {
                DefaultPlatform
            } else {
                when (key) {
                    "androidConfig" -> AndroidPlatform
                    else -> DefaultPlatform
                }
            }
        }
    }
}
