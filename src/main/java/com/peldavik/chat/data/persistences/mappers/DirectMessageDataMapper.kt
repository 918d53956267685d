/*
 * Turns chat server JSON and SDK room objects into app domain values: comment JSON becomes a
 * counted list of PeldavikComment, each SDK room becomes a DirectMessage with a peer, preview text
 * and block and mute flags, and a find-or-create response becomes a DirectMessage. The room
 * conversions compare against profileData.userEmail to choose the peer and to read the block and
 * mute options. convertPeldavikRoomListFromSDK filters rooms before handing each one to
 * convertPeldavikRoomFromSDK. parseCommentToPeldavikComment sends every element of the comments
 * array through parsePeldavikCommentMediaLink.
 */
package com.peldavik.chat.data.persistences.mappers

import app.format.orZero
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.peldavik.chat.app.misc.getCustomTypeFileAttachment
import com.peldavik.chat.data.infrastructures.ProfileDataInterface
import com.peldavik.chat.data.misc.Utils
import com.peldavik.chat.data.payload.api.dm.FindOrCreateDirectMessageResponse
import com.peldavik.chat.data.payload.api.dm.OptionDirectMessageResponse
import com.peldavik.chat.data.payload.contracts.FindOrCreateDirectMessageResponseInterface
import com.peldavik.chat.domain.DataCollection
import com.peldavik.chat.domain.DirectMessage
import com.peldavik.chat.domain.ExtraPayload
import com.peldavik.sdk.chat.core.data.model.PeldavikChatRoom
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.data.model.PeldavikRoomMember
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.text.ParseException
import java.util.Date

/**
 * profileData supplies the current user's email, which is compared with room members and with the
 * blocked and muted entries in room options.
 */
class DirectMessageDataMapper(
  private val profileData: ProfileDataInterface
) {

  /**
   * The state always starts as STATE_ON_PELDAVIK. A null, empty or unrecognised status keeps that
   * default; only "delivered" and "read" change it.
   */
  private fun determineCommentState(comment: PeldavikComment, status: String?) {
    comment.state = PeldavikComment.STATE_ON_PELDAVIK
    status?.let { currentStatus ->
      when {
        // An empty string takes no branch and keeps the default, and "sent" simply reassigns that
        // same default.
        currentStatus.isNotEmpty() -> when (currentStatus) {
          "sent" -> {
            comment.state = PeldavikComment.STATE_ON_PELDAVIK
          }
          "delivered" -> {
            comment.state = PeldavikComment.STATE_DELIVERED
          }
          "read" -> {
            comment.state = PeldavikComment.STATE_READ
          }
        }
      }
    }
  }

  /**
   * The keys id, comment_before_id, message, username, email, user_avatar_url, status and
   * unix_nano_timestamp are read without has() checks, so the element must contain them; only the
   * other keys are guarded.
   */
  private fun parsePeldavikCommentMediaLink(
    element: JsonElement,
  ): PeldavikComment {
    val comment = PeldavikComment()
    val subMessage = element.asJsonObject

    if (subMessage.has("room_id"))
      comment.roomId = subMessage["room_id"].asLong

    comment.id = subMessage["id"].asLong
    comment.commentBeforeId = subMessage["comment_before_id"].asLong
    comment.message = subMessage["message"].asString
    comment.sender = subMessage["username"].asString
    comment.senderEmail = subMessage["email"].asString
    comment.senderAvatar = subMessage["user_avatar_url"].asString

    determineCommentState(comment, subMessage["status"].asString)

    var unixTimeStamp = subMessage["unix_nano_timestamp"].asLong
    // Integer division converts nanoseconds to milliseconds and drops the sub-millisecond part,
    // for example 1700000000123456789 becomes 1700000000123.
    var timeInMillis = unixTimeStamp / 1000000

    comment.time = Date(timeInMillis)

    if (subMessage.has("is_deleted"))
      comment.isDeleted = subMessage["is_deleted"].asBoolean
    if (subMessage.has("room_name"))
      comment.roomName = subMessage["room_name"].asString
    if (subMessage.has("room_avatar"))
      comment.roomAvatar = subMessage["room_avatar"].asString
    if (subMessage.has("room_type"))
      // Any room_type other than "single", including an empty string, marks the comment as a group
      // message.
      comment.isGroupMessage = "single" != subMessage["room_type"].asString

    // uniqueId is taken from unique_id first, then from unique_temp_id, and otherwise from the
    // numeric id as text, so this method always sets it.
    if (subMessage.has("unique_id")) {
      comment.uniqueId = subMessage["unique_id"].asString
    } else if (subMessage.has("unique_temp_id")) {
      comment.uniqueId = subMessage["unique_temp_id"].asString
    } else {
      comment.uniqueId = comment.id.toString()
    }

    if (subMessage.has("type")) {
      comment.rawType = subMessage["type"].asString
      // The payload is kept as serialized JSON text; for buttons, reply and card comments the
      // message is then replaced by the payload's text.
      comment.extraPayload = subMessage["payload"].toString()

      if (
        comment.type == PeldavikComment.Type.BUTTONS
        || comment.type == PeldavikComment.Type.REPLY
        || comment.type == PeldavikComment.Type.CARD
      ) {

        val payloadJson = subMessage["payload"].asJsonObject
        if (payloadJson.has("text")) {
          val text = payloadJson["text"].asString
          if (PeldavikTextUtil.isNotBlank(text)) {
            // Trims characters up to ' ' from both ends: start advances to the first visible
            // character, then end moves back. For example, "  hi \n" gives start 2 and end 3, so
            // the message becomes "hi".
            var start = 0
            var end = text.length - 1
            var startFound = false

            while (start <= end) {
              val c = text[if (!startFound) start else end]
              val noWhiteSpace = c <= ' '

              if (!startFound) {
                if (!noWhiteSpace) {
                  startFound = true
                } else {
                  start++
                }
              } else {
                if (!noWhiteSpace) {
                  break
                }
                end--
              }
            }

            comment.message = text.subSequence(start, end + 1).toString()
          }
        }
      }
    }

    // Extras are converted from a Gson object to an org.json JSONObject through its string form. A
    // JSONException is logged and leaves extras unchanged.
    if (subMessage.has("extras") && !subMessage["extras"].isJsonNull) {
      try {
        comment.extras = JSONObject(subMessage["extras"].asJsonObject.toString())
      } catch (e: JSONException) {
        Timber.e(e)
      }
    }
    if (subMessage.has("user_extras") && !subMessage["user_extras"].isJsonNull) {
      try {
        comment.userExtras = JSONObject(subMessage["user_extras"].asJsonObject.toString())
      } catch (e: JSONException) {
        Timber.e(e)
      }
    }

    return comment
  }

  /**
   * Only the concrete FindOrCreateDirectMessageResponse is mapped; null or any other
   * implementation gives a default DirectMessage. If the date parse returns null,
   * lastMessageTimestamp stays null.
   */
  @Throws(ParseException::class)
  fun convertCreateDirectMessage(
    from: FindOrCreateDirectMessageResponseInterface?
  ): DirectMessage {
    return when (from) {
      is FindOrCreateDirectMessageResponse -> {
        val data = from.data
        DirectMessage(
          chatId = data.directMessagesId.toLong(),
          name = data.name,
          email = data.peldavikUserId,
          avatarURL = data.avatar,
          lastMessageTimestamp = Utils.Date.fromString(
            pattern = "yyyy-MM-dd HH:mm:ss",
            d = data.lastActiveAt
          )?.time,
          isOnline = data.isOnline
        )
      }
      else -> DirectMessage()
    }
  }

  fun convertPeldavikRoomFromSDK(room: PeldavikChatRoom): DirectMessage {

    // The peer is the last member whose email differs from the current user's. If there is no such
    // member, the empty PeldavikRoomMember makes name, email and avatar fall back to "".
    var people = PeldavikRoomMember()

    for (member in room.member) {
      if (member.email != profileData.userEmail) {
        people = member
      }
    }

    // extraPayload is parsed into ExtraPayload only when it contains "{"; otherwise payload is
    // null. Gson parse errors are not caught here.
    val payload = if (room.lastComment.extraPayload != null) {
      if (room.lastComment.extraPayload.contains("{")) {
        Gson().fromJson(room.lastComment.extraPayload, ExtraPayload::class.java)
      } else {
        null
      }
    } else {
      null
    }

    // Builds the preview text from the last comment's type. Images and videos show fixed labels,
    // files show file_name, and a custom reply attachment reads file_name from the nested
    // "content" object. Every other case shows the raw message.
    val lastCommentMessage= when (room.lastComment.type) {
      PeldavikComment.Type.IMAGE -> {
        "Photo"
      }
      PeldavikComment.Type.FILE -> {
        // optString returns an empty string when file_name is absent.
        JSONObject(room.lastComment.extraPayload).optString("file_name") ?: ""
      }
      PeldavikComment.Type.VIDEO -> {
        "Video"
      }
      PeldavikComment.Type.CUSTOM -> {
        when (payload?.type) {
          "reply_text" -> {
            room.lastComment.message
          }
          "reply_file_attachment" -> {
            when (room.lastComment.getCustomTypeFileAttachment()) {
              PeldavikComment.Type.IMAGE -> {
                "Photo"
              }
              PeldavikComment.Type.FILE -> {
                val lastCommentExtraPayload = JSONObject(room.lastComment.extraPayload).optJSONObject("content")
                lastCommentExtraPayload?.optString("file_name")?: ""
              }
              PeldavikComment.Type.VIDEO -> {
                "Video"
              }
              else -> {
                room.lastComment.message
              }
            }
          }
          else -> {
            room.lastComment.message
          }
        }
      }
      else -> {
        room.lastComment.message
      }
    }

    // A null options string makes Gson return null, and any parse exception is caught. Both cases
    // fall back to an object parsed from "{}", so options is never null below.
    val optionsJson = room.options?.toString()
    val options = (try {
      Gson().fromJson<OptionDirectMessageResponse>(
        optionsJson,
        object : TypeToken<OptionDirectMessageResponse>() {}.type
      )
    } catch (e: Exception) {
      null
    }) ?: Gson().fromJson("{}", OptionDirectMessageResponse::class.java)


    // The room is blocked when blockedId equals the current user's email, and muted when mutedList
    // contains that email. isOnline is always false for SDK rooms.
    return DirectMessage(
      chatId = room.id,
      name = people.username ?: "",
      email = people.email ?: "",
      avatarURL = people.avatar ?: "",
      unread = room.unreadCount,
      timestamp = room.lastComment.time.time,
      payload = payload,
      isOnline = false,
      date = room.lastComment.time,
      lastCommentMessage = lastCommentMessage,
      isBlocked = options.blockedId == profileData.userEmail,
      allowChat = options.isAllowChat,
      isMuted = options.mutedList?.firstOrNull { it == profileData.userEmail } != null
    )
  }

  fun convertPeldavikRoomListFromSDK(rooms: List<PeldavikChatRoom>): List<DirectMessage> {
    val directMessages = arrayListOf<DirectMessage>()
    for (room in rooms) {
      // A room is skipped when its uniqueId is null or empty, or when blocked_id in its options
      // equals the current user's email. A room with no options is not treated as blocked.
      val isBlockRoom = room.options?.let { it.optString("blocked_id") == profileData.userEmail } == true
      if (!room.uniqueId.isNullOrEmpty() && !isBlockRoom) {
        directMessages.add(convertPeldavikRoomFromSDK(room))
      }
    }
    return directMessages
  }

  /**
   * A null element gives total 0 and an empty list. Otherwise results.comments must be an array,
   * and results.total must be a numeric string, because toInt throws on anything else.
   */
  fun parseCommentToPeldavikComment(element: JsonElement?): DataCollection<List<PeldavikComment>> {
    if (element == null) {
      return DataCollection(0, listOf())
    }
    val arr = element.asJsonObject["results"]
      .asJsonObject["comments"]
      .asJsonArray

    val comments: MutableList<PeldavikComment> = ArrayList()

    // Comments keep the order of the server array.
    for (comment in arr) {
      comments.add(parsePeldavikCommentMediaLink(comment))
    }

    val total: Int? = element.asJsonObject["results"].asJsonObject["total"].asString.toInt()

    // total_hide is optional; when the key is absent it is null and passes through orZero.
    val totalHide: Int? = element.asJsonObject["results"].asJsonObject["total_hide"]?.asInt

    return DataCollection(
      total = total,
      data = comments,
      totalHide = totalHide.orZero()
    )
  }
}
