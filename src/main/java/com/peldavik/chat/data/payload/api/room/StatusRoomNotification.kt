/*
 * Room notification state, made of a muted_at time string and a status string.
 */
package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName

data class StatusRoomNotification(
    @SerializedName("muted_at")
    val mutedAt: String,
    @SerializedName("status")
    val status: String
)
