/*
 * Nullable, mutable fields filled from JSON by Gson, with SerializedName mapping snake_case keys
 * to camelCase properties.
 */
package com.peldavik.chat.domain

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, giving a no-argument constructor; fields without
 * SerializedName use their property names, such as actionLabel, as keys.
 */
data class Translation(
        var title: String? = null,
        var body: String? = null,
        var actionLabel: String? = null,
        var category: String? = null,
        @SerializedName("direct_message_id")
        var directMessageId: Int? = null,
        @SerializedName("room_id")
        var roomId: Int? = null,
        @SerializedName("channel_id")
        var channelId: String? = null,
        @SerializedName("peldavik_room_id")
        var peldavikRoomId: String? = null,
        @SerializedName("peldavik_unique_id")
        var peldavikUniqueId: String? = null,
        @SerializedName("sender_peldavik_user_id")
        var senderPeldavikUserId: String? = null,
        @SerializedName("peldavik")
        var peldavikComment: String? = null,

        )
