/*
 * Gson-mapped channel record that maps snake_case JSON keys onto an id, a name and a room id.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

data class ChannelMqtt(
        @SerializedName("channels_id")
        val channelsId: Int,

        @SerializedName("name")
        val name: String,

        @SerializedName("peldavik_room_id")
        val peldavikRoomId: Int
)
