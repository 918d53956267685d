package com.peldavik.forum.app.misc

import android.net.Uri
import java.io.File
import java.net.URLConnection

object FileUtils {

    /**
     * Only file:// uris carry a path that names the file itself.
     */
    fun from(uri: Uri): File = File(requireNotNull(uri.path) { "No path in $uri" })

    /**
     * Decided by the file name's extension.
     */
    fun isImage(path: String): Boolean =
        URLConnection.guessContentTypeFromName(path)?.startsWith("image/") == true

    /**
     * True when the file is larger than maxBytes.
     */
    fun isMaxSizeFile(file: File, maxBytes: Int): Boolean = file.length() > maxBytes

    /**
     * True when the file's extension (any case) is none of the given ones.
     */
    fun isNotValidExtensionFile(file: File, vararg extensions: String): Boolean =
        file.extension.lowercase() !in extensions
}
