/*
 * Creates and clears OkHttp disk caches kept as entries in the app's cache directory. createCache
 * sizes a cache at 10 MB under a given name. clearAll removes every cache-directory entry whose
 * name contains discover, while clearByName removes only the entry named discover-<childName>.
 * Both clear methods delete through the recursive helper and swallow exceptions.
 */
package network

import android.content.Context
import java.io.File
import okhttp3.Cache
import org.apache.commons.lang3.StringUtils

/**
 * Disk cache helpers for the discover caches under cacheDir.
 */
object DiscoverCache {
    private const val DISCOVER_DIR = "discover"
    private const val MB: Long = 1024 * 1024

    /**
     * Deletes every entry under cacheDir whose name contains "discover".
     */
    @JvmStatic
    fun clearAll(context: Context) {
        try {
            val baseDir = context.cacheDir
            if (baseDir.exists()) {
                val names = baseDir.list()
                for (name in names) {
                    if (StringUtils.contains(name, DISCOVER_DIR)) {
                        deleteRecursively(File(baseDir, name))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Deletes children first, because File.delete fails on a non-empty directory. It stops and
     * returns false at the first child that cannot be deleted, leaving the rest in place, and
     * returns false for null or for a path that is neither a file nor a directory.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file != null && file.isDirectory) {
            val children = file.list()
            for (child in children) {
                val success = deleteRecursively(File(file, child))
                if (!success) return false
            }
            return file.delete()
        } else if (file != null && file.isFile) {
            return file.delete()
        }
        return false
    }

    /**
     * Deletes the "discover-<childName>" entry under cacheDir.
     */
    @JvmStatic
    fun clearByName(context: Context, childName: String) {
        try {
            val baseDir = context.cacheDir
            // For example, childName "feed" matches only the entry named discover-feed.
            val dirName = DISCOVER_DIR + "-" + childName
            if (baseDir.exists()) {
                val names = baseDir.list()
                for (name in names) {
                    if (StringUtils.equals(name, dirName)) {
                        deleteRecursively(File(baseDir, name))
                        return
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates a Cache in the given directory under cacheDir.
     */
    @JvmStatic
    fun createCache(context: Context, dirName: String): Cache {
        val dir = File(context.cacheDir, dirName)
        return Cache(dir, 10 * MB) // 10 MB
    }
}
