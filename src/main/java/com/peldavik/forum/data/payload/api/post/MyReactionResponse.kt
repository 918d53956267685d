/*
 * Pairs a name object with an emoji string; PostDataResponse holds it as myReaction.
 */
package com.peldavik.forum.data.payload.api.post

import com.peldavik.forum.data.payload.api.emojis.EmojisNameResponse

data class MyReactionResponse(
        val name: EmojisNameResponse,
        val emoji: String
)
