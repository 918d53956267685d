package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class Room(
    @SerializedName("rooms_id")
    val roomsID: Long,
    @SerializedName("is_public")
    val isPublic: Boolean
)
