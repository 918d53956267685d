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

    /**
     * A null type matches none of the image, video or gif checks.
     */
    fun isImage(): Boolean = type == getImageType()

    fun isVideo(): Boolean = type == getVideoType()

    fun isGif(): Boolean = type == getGifType()

    /**
     * A local file takes priority over linkMedia when both exist.
     */
    fun getResource(): Any = file ?: linkMedia

    fun getGifType(): String = "file_attachment_gif"

    fun getImageType(): String = "file_attachment_image"

    fun getVideoType(): String = "file_attachment_video"
}
