package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from snake_case keys, and any missing key stays null. The unique id comes from
 * "peldavik_unique_id", not "peldavik_comments_id".
 */
data class DeleteMessagePayloadData(
    @SerializedName("channel_unread_count")
    var channelUnreadCount: Int?,
    @SerializedName("channels_id")
    var channelsId: Int?,
    @SerializedName("comments_id")
    var commentsId: Int?,
    @SerializedName("payload")
    var payload: Payload?,
    @SerializedName("peldavik_comments_id")
    var peldavikCommentsId: Int?,
    @SerializedName("peldavik_unique_id")
    var peldavikCommentUniqueId: String?,
    @SerializedName("room_unread_count")
    var roomUnreadCount: Int?,
    @SerializedName("rooms_id")
    var roomsId: Int?,
    @SerializedName("previous_message")
    var previousMessage: PreviousMessage?
)
