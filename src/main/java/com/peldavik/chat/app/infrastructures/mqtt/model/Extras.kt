/*
 * Holds three integer ids (room, channel and peldavik room), each read from its snake_case JSON
 * key.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

data class Extras(
    @SerializedName("rooms_id")
    val roomId: Int,
    @SerializedName("channels_id")
    val channelId: Int,
    @SerializedName("peldavik_room_id")
    val peldavikRoomId: Int
)
