/*
 * Event carrying the post in its updated form.
 */
package com.peldavik.forum.app.infrastructures.events

import com.peldavik.forum.domain.entity.post.Post

data class UpdatePostEvent(
        val post : Post
)
