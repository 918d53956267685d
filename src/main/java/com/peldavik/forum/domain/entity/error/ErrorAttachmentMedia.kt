/*
 * Lists the validation failures for media attached to a post. Each variant returns a string
 * resource id as its message. Variants that carry videoDuration pick a singular or a plural
 * resource, depending on whether videoDuration.toMinutes equals 1. None returns an empty String
 * instead of a resource id, so callers reading message must handle both Int and String values.
 */
package com.peldavik.forum.domain.entity.error

import app.format.orZero
import app.format.orDefault
import app.format.toMinutes
import com.peldavik.forum.R

sealed class ErrorAttachmentMedia : Error {

    object MaxLimitPostMedia : ErrorAttachmentMedia() {
        override val message: Any
            get() = R.string.label_error_max_upload
    }

    object ImageErrorLimit : ErrorAttachmentMedia() {
        override val message: Any
            get() = R.string.error_image_limit
    }

    object ImageErrorLimitAndFileType : ErrorAttachmentMedia() {
        override val message: Any
            get() = R.string.error_image_limit_and_file_type
    }

    data class VideoErrorLimit(
        val videoDuration: Int
    ) : ErrorAttachmentMedia() {
        override val message: Any
            get() = if (videoDuration.toMinutes == 1)
                R.string.error_video_limit else R.string.error_video_limit_plural
    }

    object VideoErrorLimitFileSize : ErrorAttachmentMedia() {
        override val message: Any
            get() = R.string.error_video_limit_file_size
    }

    data class VideoErrorLimitAndFileType(
        val videoDuration: Int
    ) : ErrorAttachmentMedia() {
        override val message: Any
            get() = if (videoDuration.toMinutes == 1)
                R.string.error_video_limit_and_file_type else R.string.error_video_limit_and_file_type_plural
    }

    /**
     * Uses videoDuration as its field name as well, and picks singular or plural by the same
     * toMinutes equals 1 rule.
     */
    data class AttachmentErrorLimit(
        val videoDuration: Int
    ) : ErrorAttachmentMedia() {
        override val message: Any
            get() = if (videoDuration.toMinutes == 1)
                R.string.error_attachment_limit else R.string.error_attachment_limit_plural
    }

    object AttachmentErrorFileType : ErrorAttachmentMedia() {
        override val message: Any
            get() = R.string.error_attachment_file_type
    }

    data class AttachmentErrorLimitAndFileType(
        val videoDuration: Int
    ) : ErrorAttachmentMedia() {
        override val message: Any
            get() = if (videoDuration.toMinutes == 1)
                R.string.error_attachment_limit_and_file_type else R.string.error_attachment_limit_and_file_type_plural
    }

    /**
     * Marks the absence of an error; its empty-string message is the only non-resource message in
     * this hierarchy.
     */
    object None : ErrorAttachmentMedia() {
        override val message: Any
            get() = ""
    }
}
