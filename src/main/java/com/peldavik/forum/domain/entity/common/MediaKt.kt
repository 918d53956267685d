/*
 * Converts a post's or a comment's media list into MediaPreview entries for a media viewer. Both
 * public overloads walk the list in order and build each entry from the two private mappers below:
 * the creator's avatar and display name, and the media link, file and type. Each entry's list
 * position serves as both its preview id and its media id. They differ only in where the date
 * comes from: a post supplies its createAt value, while a comment's text timestamp is parsed.
 */
package com.peldavik.forum.domain.entity.common

import android.content.Context
import app.core.StringResources
import app.datetime.DateFormatter
import app.ui.getStringRes
import com.peldavik.commons.domain.entities.media.CreatorMedia
import com.peldavik.commons.domain.entities.media.Media as MediaData
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.domain.entities.media.MediaType
import com.peldavik.forum.domain.entity.comment.Comment
import com.peldavik.forum.domain.entity.post.Post

fun List<Media>.mapToMediaViewer(context: Context, post: Post): ArrayList<MediaPreview> {
    val listMediaViewer = arrayListOf<MediaPreview>()
    forEachIndexed { index, media ->
        val creatorMedia = mappingToCreatorMedia(post.creator!!, context)
        val mediaData = mappingToMediaData(media, index)
        listMediaViewer.add(MediaPreview(index, creatorMedia, mediaData, post.createAt))
    }
    return listMediaViewer
}
private fun mappingToCreatorMedia(creator: Creator, context: Context): CreatorMedia {
    val avatarUrl = creator.avatar.orEmpty()
    // The current user's own media shows a localized label instead of their username; a null
    // username becomes an empty name.
    val senderName = if (creator.isMe)
        context.getStringRes(StringResources.label_you)
    else
        creator.username.orEmpty()
    return CreatorMedia(avatarUrl, senderName, senderName)
}

private fun mappingToMediaData(media: Media, index: Int): MediaData {
    return MediaData(
        id = index,
        url = media.linkMedia,
        file = media.file,
        type = MediaType.fromValue(media.type)
    )
}

/**
 * An empty commentTime yields a null date. Any other value is parsed with the pattern "yyyy-MM-dd
 * HH:mm:ss".
 */
fun List<Media>.mapToMediaViewer(context: Context, comment: Comment): ArrayList<MediaPreview> {
    val listMediaViewer = arrayListOf<MediaPreview>()
    forEachIndexed { index, media ->
        listMediaViewer.add(
            MediaPreview(
                index,
                mappingToCreatorMedia(comment.creator, context),
                mappingToMediaData(media, index),
                if (comment.commentTime.isEmpty() && comment.commentTime.isBlank())
                    null else
                    DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss", comment.commentTime)
            )
        )
    }
    return listMediaViewer
}
