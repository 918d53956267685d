/*
 * Event carrying a post id and whether it is bookmarked.
 */
package com.peldavik.forum.app.infrastructures.events

data class PostEventBookmarked(
        val postId: String,
        val isBookmark: Boolean
)
