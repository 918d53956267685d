/*
 * Pairs a post id with an Emojis value that may be null.
 */
package com.peldavik.forum.domain.entity.reaction

import com.peldavik.forum.domain.entity.emojis.Emojis

/**
 * postId is a var, so it can be reassigned after construction.
 */
data class ReactionCount(
    var postId: String,
    val emojis: Emojis?
)
