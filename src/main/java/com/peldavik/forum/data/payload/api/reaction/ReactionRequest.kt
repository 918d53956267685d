/*
 * Request body holding only the chosen emoji id, sent as "emoji_id".
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("emoji_id")
    val emojiId: String
)
