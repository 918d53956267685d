/*
 * Decodes one mention entry from the mention list and converts it into the domain Mention through
 * toMention, which copies all six fields.
 */
package com.peldavik.chat.data.payload.api.channel

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.domain.Mention

/**
 * The wire keys come from the annotations, not the property names. For example,
 * peldavikCommentUniqueId reads "peldavik_unique_id".
 */
data class MentionResponseDataQ(
        @SerializedName("channel_id")
        val channelId: Long,
        @SerializedName("id")
        val id: Long,
        @SerializedName("peldavik_comments_id")
        val peldavikCommentsId: Long,
        @SerializedName("peldavik_unique_id")
        val peldavikCommentUniqueId: String,
        @SerializedName("room_id")
        val roomId: Long,
        @SerializedName("type")
        val type: String
) {
    /**
     * Arguments go by position, so reordering properties here or in Mention could swap same-typed
     * values, such as the three Long ids, without an error.
     */
    fun toMention(): Mention {
        return Mention(
            channelId, id, peldavikCommentsId, peldavikCommentUniqueId, roomId, type
        )
    }
}
