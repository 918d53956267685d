package app.remoteconfig

import org.junit.Assert.assertSame
import org.junit.Test

class RemoteConfigPlatformTest {

    @Test
    fun onlyTheAndroidKeyPicksTheAndroidPlatform() {
        assertSame(RemoteConfigPlatform.AndroidPlatform, RemoteConfigPlatform.platformFromKey("androidConfig"))
        // The match is exact and case-sensitive; anything else falls back.
        assertSame(RemoteConfigPlatform.DefaultPlatform, RemoteConfigPlatform.platformFromKey("AndroidConfig"))
        assertSame(RemoteConfigPlatform.DefaultPlatform, RemoteConfigPlatform.platformFromKey("iosConfig"))
    }

    @Test
    fun missingKeyFallsBackToDefault() {
        assertSame(RemoteConfigPlatform.DefaultPlatform, RemoteConfigPlatform.platformFromKey(null))
        assertSame(RemoteConfigPlatform.DefaultPlatform, RemoteConfigPlatform.platformFromKey(""))
    }
}
