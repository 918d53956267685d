/*
 * Event carrying the post that was just created.
 */
package com.peldavik.forum.app.infrastructures.events

import com.peldavik.forum.domain.entity.post.Post

data class CreatePostEvent(
    val post : Post
)
