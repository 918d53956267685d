/*
 * Holds one channel from the chat API, used both alone and as each entry of a channel list.
 */
package com.peldavik.chat.data.payload.api.channel

import com.google.gson.annotations.SerializedName

/**
 * Only unread_count, is_general and last_read_record have explicit JSON keys, and the last two may
 * be null.
 */
data class ChannelResponseDataQ(
    val channelsId: String,
    val name: String,
    val slug: String,
    val uniqueId: String,
    val peldavikUniqueId: String,
    val peldavikRoomId: Int,
    val type: String,
    val isChatable: Boolean,
    val isPublic: Boolean,
    val isParticipant: Boolean,
    val canChat: Boolean,
    @SerializedName("unread_count")
    val unreadCount: Int,
    @SerializedName("is_general")
    val isGeneral: Boolean? = false,
    @SerializedName("last_read_record") val lastReadRecord: LastReadRecordResponse?
)
