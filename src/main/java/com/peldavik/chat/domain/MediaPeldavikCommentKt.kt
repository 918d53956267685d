/*
 * Converts media comments into MediaPreview items for a media viewer. The list version drops
 * header entries and passes the rest, in order, to the single-item version. That version builds
 * the creator, date and media from the wrapped comment.
 */
@file:JvmName("MediaPeldavikCommentKt")

package com.peldavik.chat.domain

import android.content.Context

import app.core.StringResources

import app.ui.getStringRes

import com.peldavik.chat.app.misc.UserData
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.app.misc.getUrlAttachment
import com.peldavik.commons.domain.entities.media.CreatorMedia
import com.peldavik.commons.domain.entities.media.Media
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.domain.entities.media.MediaType
import com.peldavik.sdk.chat.core.PeldavikCore
import com.peldavik.sdk.chat.core.data.model.PeldavikComment

fun List<MediaPeldavikComment>.mapToMediaViewer(context: Context, locale: String): ArrayList<MediaPreview> {
    val data = arrayListOf<MediaPreview>()
    this.forEach {
        // Header entries produce no preview, so the result can hold fewer items than the input.
        if (it.isHeader){
            return@forEach
        }

        data.add(it.mapToMediaViewer(context, locale))

    }


    return data
}

fun MediaPeldavikComment.mapToMediaViewer(context: Context, locale: String): MediaPreview {
    val comment = this
    // The sender counts as the current user when their email equals peldavikUserId, and is then
    // shown by the localized "you" label, which is used for both fullname and username.
    val fullName = if (comment.comment.senderEmail == UserData.getInstance().peldavikUserId) {
        context.getStringRes(StringResources.label_you)
    } else {
        comment.comment.sender
    }


    // Only image and video map to real media types; any other value becomes MediaType.Unknown.
    val mediaType = when (comment.comment.getCustomTypeFileAttachment()) {
        PeldavikComment.Type.IMAGE -> MediaType.Image
        PeldavikComment.Type.VIDEO -> MediaType.Video
        else -> MediaType.Unknown
    }


    return MediaPreview(
        id = comment.comment.id.toInt(),
        creator = CreatorMedia(
            avatar = comment.comment.senderAvatar,
            fullname = fullName,
            username = fullName
        ),
        date = comment.comment.time,
        media = Media(
            id = comment.comment.id.toInt(),
            url = comment.comment.getUrlAttachment(),
            type = mediaType, file = PeldavikCore.getDataStore().getLocalPath(comment.comment.id)
        )
    )
}
