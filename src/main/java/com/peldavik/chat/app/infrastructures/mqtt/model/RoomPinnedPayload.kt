package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class RoomPinnedPayload(
    @SerializedName("room_id")
    var roomId: Long,
    @SerializedName("pinned_at")
    var pinnedAt: String?
)
