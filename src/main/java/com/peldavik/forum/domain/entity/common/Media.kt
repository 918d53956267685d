/*
 * Describes an attachment backed by either a local file or a remote link, carrying upload
 * progress, and classifies it by comparing type against fixed attachment strings.
 */
package com.peldavik.forum.domain.entity.common

import android.os.Parcelable
import java.io.File
import java.util.UUID
import kotlinx.parcelize.Parcelize

@Parcelize
data class Media(
    val id: UUID,
    var type: String?,
    var linkMedia: String,
    val file: File? = null,
    var isUploading: Boolean? = false,
    var countProgress: Float? = 0f
) : Parcelable {

    val isImage: Boolean get() = type == imageType

    val isVideo: Boolean get() = type == videoType

    val isGif: Boolean get() = type == gifType

    /**
     * Prefers the local file when present, otherwise falls back to linkMedia.
     */
    val resource: Any get() = file ?: linkMedia

    val gifType: String get() = "file_attachment_gif"

    val imageType: String get() = "file_attachment_image"

    val videoType: String get() = "file_attachment_video"
}
