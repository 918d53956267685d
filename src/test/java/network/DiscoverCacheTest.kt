package network

import android.content.Context
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiscoverCacheTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun entry(name: String): File =
        File(context.cacheDir, name).apply {
            mkdirs()
            File(this, "nested").mkdirs()
            File(this, "nested/data.bin").writeText("x")
        }

    private fun remaining(): Set<String> = context.cacheDir.list()!!.toSet()

    @Test
    fun clearByNameRemovesOnlyThatDiscoverEntry() {
        entry("discover-home")
        entry("discover-news")
        entry("other")

        DiscoverCache.clearByName(context, "home")

        assertEquals(setOf("discover-news", "other"), remaining() intersect setOf("discover-home", "discover-news", "other"))
    }

    @Test
    fun clearAllRemovesEveryEntryWhoseNameContainsDiscover() {
        entry("discover")
        entry("discover-home")
        entry("old-discover-cache")
        entry("images")

        DiscoverCache.clearAll(context)

        assertEquals(setOf("images"), remaining() intersect setOf("discover", "discover-home", "old-discover-cache", "images"))
    }

    @Test
    fun createCacheSitsUnderCacheDirWithATenMegabyteCap() {
        val cache = DiscoverCache.createCache(context, "discover-video")

        assertEquals(File(context.cacheDir, "discover-video"), cache.directory)
        assertEquals(10L * 1024 * 1024, cache.maxSize())
    }
}
