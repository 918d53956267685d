/*
 * Pairs a media item with a mutable boolean upload status flag.
 */
package com.peldavik.forum.domain.entity.common

data class StatusUploadMedia(
    var status: Boolean,
    val media: com.peldavik.forum.domain.entity.common.Media,
)
