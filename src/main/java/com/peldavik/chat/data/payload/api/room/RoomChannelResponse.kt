/*
 * Maps channel JSON whose ID keys differ from the Kotlin property names.
 */
package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName

data class RoomChannelResponse(
  @SerializedName("peldavik_room_id")
  val channelRoomId: Int,
  @SerializedName("channels_id")
  val channelId: Int,
  val name: String?,
)
