/*
 * Event listing media files whose upload failed, with a wrong-format flag.
 */
package com.peldavik.forum.app.infrastructures.events

import com.peldavik.forum.domain.entity.common.Media

data class UploadFailedPostMediaEvent(
    val files : List<Media>,
    val isWrongFormat : Boolean
)
