/*
 * One per-emoji tally: the emoji id, its two-variant name, the emoji string and a Long count, each
 * read from a snake_case JSON key.
 */
package com.peldavik.forum.data.payload.api.reaction

import com.google.gson.annotations.SerializedName

data class ReactionCountDataResponse(
    @SerializedName("emoji_id")
    val emojiId: String,
    @SerializedName("emoji_name")
    val emojiName: EmojiNameLanguage,
    @SerializedName("emoji")
    val emoji: String,
    @SerializedName("count")
    val count: Long
)
