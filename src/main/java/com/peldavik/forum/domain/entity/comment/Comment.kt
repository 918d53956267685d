/*
 * Holds a comment on a post with its author and media, and derives a relative display date and an
 * ownership flag from them.
 */
package com.peldavik.forum.domain.entity.comment

import android.content.Context
import com.peldavik.commons.data.local.cache.AuthCache
import com.peldavik.commons.data.local.cache.UserCache
import com.peldavik.forum.domain.entity.common.Creator
import com.peldavik.forum.domain.entity.common.Media
import app.datetime.DateFormatter
import app.format.formatRelativeTime

data class Comment(
    val id: String,
    val idPost: String,
    val content: String?,
    val media: List<Media>? = ArrayList(),
    val creator: Creator,
    val commentTime: String
) {
    fun getPrettyDate(context: Context): String {
        // commentTime must follow yyyy-MM-dd HH:mm:ss; orEmpty yields an empty string when
        // formatting returns null.
        return DateFormatter.parseDate("yyyy-MM-dd HH:mm:ss", commentTime)
            .formatRelativeTime(context).orEmpty()
    }

    /**
     * Without an access token this is false, even if the cached id matches.
     */
    fun isMyComment(): Boolean =
        if (AuthCache.getAccessToken().isNotEmpty()) UserCache.getDgUserId() == creator.userId
        else false
}
