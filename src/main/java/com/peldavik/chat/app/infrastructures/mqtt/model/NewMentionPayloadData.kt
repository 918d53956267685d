/*
 * Gson fills these fields from a mention event's snake_case JSON keys, and toMention then converts
 * the parsed object into the domain Mention.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.domain.Mention

/**
 * room_id feeds roomId and peldavik_room_id feeds peldavikRoomId, which is an Int while the other
 * ids are Long.
 */
data class NewMentionPayloadData(
        @SerializedName("channels_id")
    val channelId: Long,
        @SerializedName("id")
    val id: Long,
        @SerializedName("peldavik_comments_id")
    val peldavikCommentsId: Long,
        @SerializedName("peldavik_unique_id")
    val peldavikCommentUniqueId: String,
        @SerializedName("room_id")
    val roomId: Long,
        @SerializedName("peldavik_room_id")
    val peldavikRoomId: Int,
        @SerializedName("type")
    val type: String
) {
    /**
     * The arguments are positional, so their order must match Mention's constructor. peldavikRoomId
     * is not passed on.
     */
    fun toMention() = Mention(
        channelId, id, peldavikCommentsId, peldavikCommentUniqueId, roomId, type
    )
}
