package com.peldavik.chat.app.misc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.peldavik.chat.PeldavikApplication
import java.io.File
import java.io.FileOutputStream

/**
 * Files of the chat: attachments picked from other apps are copied into the app's cache, avatars
 * and downloads get their paths under the app's files.
 */
object PeldavikFileUtil {
    private const val FILES_FOLDER = "files"

    /** Copies the content behind uri into the cache; the copy keeps the file's display name. */
    fun from(uri: Uri?): File {
        requireNotNull(uri) { "no file picked" }
        val context = PeldavikApplication.context
        val resolver = context.contentResolver
        var name = "file-${System.currentTimeMillis()}"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                name = File(it.getString(0)).name.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." } ?: name
            }
        }
        val file = File(context.cacheDir, name)
        resolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { input.copyTo(it) }
        }
        return file
    }

    fun getRealPathFromURI(uri: Uri): String? =
        if (uri.scheme == null || uri.scheme == "file") uri.path else from(uri).absolutePath

    /** Where a private download of the avatar or badge icon is saved, so a cached one is found. */
    fun generateAvatarFilePath(context: Context, fileName: String): File =
        File(generateFilePath(context, fileName, true))

    /** The path of a download; private files stay in the app's files, others in its external files. */
    fun generateFilePath(context: Context, fileName: String, isPrivate: Boolean): String {
        val root = if (isPrivate) context.filesDir else context.getExternalFilesDir(null) ?: context.filesDir
        return File(File(root, FILES_FOLDER).apply { mkdirs() }, fileName).absolutePath
    }

    /** The path of a file saved with the given extension, e.g. a compressed ".jpg". */
    fun generateFilePath(context: Context, fileName: String, extension: String): String {
        val base = fileName.substringBeforeLast('.')
        return generateFilePath(context, base + extension, true)
    }

    fun isImage(path: String): Boolean {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path).ifEmpty { path.substringAfterLast('.', "") }
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        return type?.startsWith("image/") == true ||
            extension.lowercase() in listOf("jpg", "jpeg", "png", "gif", "webp", "bmp")
    }

    /** Copies file into the chat's files, so an upload survives the source going away. */
    fun saveFile(context: Context, file: File): File {
        val target = File(generateFilePath(context, file.name, true))
        if (file.absolutePath != target.absolutePath) file.copyTo(target, overwrite = true)
        return target
    }

    /** Tells the media scanner about a new file, so galleries show it. */
    fun notifySystem(context: Context, file: File) {
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
