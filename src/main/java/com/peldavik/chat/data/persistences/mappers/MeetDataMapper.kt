package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.api.meet.ConnectedParticipant
import com.peldavik.chat.domain.Channel
import com.peldavik.chat.domain.ChatRoom
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.Participant
import annotations.Generated
import org.json.JSONObject

@Generated
class MeetDataMapper {
  /**
   * Every field here is required. A missing key makes JSONObject.get throw, and so does a
   * non-numeric value for an id when it goes through toLong. Values are read via toString, so
   * numbers and numeric strings both parse.
   */
  fun convertDgCallPayloadToChannel(data: JSONObject): Channel {
    val channel = data["dataChannel"] as JSONObject
    val channelId = channel["channels_id"].toString().toLong()
    val name = channel["name"].toString()
    val channelRoomId = channel["peldavik_room_id"].toString().toLong()
    // dgRoomId comes from the outer payload, not from dataChannel.
    val dgRoomId = data["dgRoomId"].toString().toLong()
    val uniqueId = channel["peldavik_unique_id"].toString()
    // toBoolean gives true only for the text "true" in any case. Anything else, including "1",
    // gives false.
    val isPublic = channel["is_public"].toString().toBoolean()
    val isChatable = channel["is_chatable"].toString().toBoolean()
    val isParticipant = channel["is_participant"].toString().toBoolean()
    val type = channel["type"].toString()

    return Channel(
        id = channelId,
        name = name,
        dgRoomId = dgRoomId,
        channelRoomId = channelRoomId,
        uniqueId = uniqueId,
        isChatable = isChatable,
        isPublic = isPublic,
        isParticipant = isParticipant,
        type = type
    )
  }

  /**
   * Unlike the channel mapper, this one is lenient: absent keys fall back to 0 or an empty string.
   */
  fun convertDgCallPayloadToChatRoom(data: JSONObject): ChatRoom {
    val dgRoomId = data.optLong("dgRoomId", 0)
    val dgRoomName = data.optString("dgRoomName")
    val dgRoomAvatar = data.optString("dgRoomAvatar")
    val dgRoomCreator = data.optString("dgRoomCreator")
    // The "0" default applies only when the key is absent. A present but non-numeric creator id
    // still throws.
    val dgRoomCreatorId = data.optString("dgRoomCreatorId", "0")
        .toString()
        .toLong()
    // An empty or absent dgChannelId maps to 0 so that toLong is never called on "".
    val dgChannelId = if (data.optString("dgChannelId").isEmpty()) 0L
    else data.optString("dgChannelId")
        .toLong()

    return ChatRoom(
        id = dgRoomId,
        name = dgRoomName,
        creator = dgRoomCreator,
        creatorId = dgRoomCreatorId,
        dgChannelId = dgChannelId,
        avatarUrl = dgRoomAvatar,
        isSilence = true,
        isChannelMeet = true
    )
  }

  fun convertDgCallPayloadToPersonalRoom(data: JSONObject): DirectMessage {
    val name = data.optString("name")
    val email = data.optString("email")
    val avatar = data.optString("avatar")

    return DirectMessage(
        name = name,
        email = email,
        img = avatar
    )
  }

  fun convertOnlineVoiceListFromMeet(
    result: List<Channel>,
    data: JSONObject
  ): List<Channel> {
    // Each channel's roomIdHashing must be a key of data holding an array. getJSONArray throws
    // otherwise, and the array length becomes countParticipant.
    return result.map { channel ->
      Channel(
          id = channel.id,
          name = channel.name,
          dgRoomId = channel.dgRoomId,
          channelRoomId = channel.channelRoomId,
          uniqueId = channel.uniqueId,
          unreadCounts = channel.unreadCounts,
          isChatable = channel.isChatable,
          isPublic = channel.isPublic,
          isParticipant = channel.isParticipant,
          canChat = channel.canChat,
          type = channel.type,
          roomIdHashing = channel.roomIdHashing,
          room = channel.room,
          onlineMember = data.getJSONArray(channel.roomIdHashing).length()
      )
    }
  }

  /**
   * Everyone in the connected list is treated as online.
   */
  fun convertParticipantListFromMeet(result: List<ConnectedParticipant>): List<Participant> {
    return result.map { connectedParticipant ->
      Participant(
          userName = connectedParticipant.displayName,
          peldavikUserId = connectedParticipant.email,
          isOnline = true,
          canChat = null
      )
    }
  }
}
