package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName

/**
 * Only qiscsuCommentId is mapped explicitly, to the JSON key peldavik_comments_id.
 */
data class LastInfoRoomResponse (
    val channel: RoomChannelResponse,
    val message: String,
    val updatedAt: String,
    val messageType: String,
    val payload: PayloadLastInfoResponse,
    @SerializedName("peldavik_comments_id")
    val qiscsuCommentId: Long? = 0
)
