package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import annotation.Generated

@Generated
data class Room(
    @SerializedName("rooms_id")
    val roomsID: Long,
    @SerializedName("is_public")
    val isPublic: Boolean
)
