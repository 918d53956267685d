/*
 * Pairs a post id with an emoji id that may be null.
 */
package com.peldavik.forum.data.payload.api.reaction

data class UpdatePostReactionRequest(val postId: String,
                                     val emojiId: String?)
