/*
 * Holds one remote configuration entry: its id, platform, key and content.
 */
package app.remoteconfig

data class RemoteConfig(
    val id: Long,
    val platform: RemoteConfigPlatform,
    val key: String,
    val content: String
)
