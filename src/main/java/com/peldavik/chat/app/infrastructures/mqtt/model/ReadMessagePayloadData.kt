package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class ReadMessagePayloadData(
    @SerializedName("rooms_id") val roomsId: Int,
    @SerializedName("channels_id") val channeslId: Int,
    @SerializedName("peldavik_room_id") val peldavikRoomId: Int
)
