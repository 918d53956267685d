/*
 * Event carrying the post that has been deleted.
 */
package com.peldavik.forum.app.infrastructures.events

import com.peldavik.forum.domain.entity.post.Post

data class DeletePostEvent(
    val post: Post
)
