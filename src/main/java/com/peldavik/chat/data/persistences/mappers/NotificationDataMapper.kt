package com.peldavik.chat.data.persistences.mappers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.huawei.hms.push.RemoteMessage
import com.peldavik.chat.domain.FirebaseNotificationTranslationModel
import com.peldavik.chat.domain.NotificationModel
import com.peldavik.chat.domain.Translation
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.util.PeldavikTextUtil
import annotations.Generated
import org.json.JSONObject
import timber.log.Timber
import java.util.Date

@Generated
class NotificationDataMapper constructor(
  private val gson: Gson
) {

  /**
   * A null message gives a model with every field null. Gson returns null for a null languages
   * string, so translation is null too.
   */
  fun convertFromHuaweiRemoteMessage(message: RemoteMessage?): NotificationModel {

    var notificationModel = NotificationModel()

    notificationModel.notificationId = message?.dataOfMap?.get("notificationId")

    notificationModel.title = message?.dataOfMap?.get("title")

    notificationModel.body = message?.dataOfMap?.get("body")

    notificationModel.id = message?.dataOfMap?.get("id")

    notificationModel.type = message?.dataOfMap?.get("type")

    notificationModel.icon = message?.dataOfMap?.get("icon")

    notificationModel.image = message?.dataOfMap?.get("image")

    notificationModel.channels = message?.dataOfMap?.get("channels")

    notificationModel.translation = gson.fromJson<FirebaseNotificationTranslationModel>(
        message?.dataOfMap?.get("languages"),
        FirebaseNotificationTranslationModel::class.java
    )

    return notificationModel
  }

  /**
   * Returns null on any failure. That includes an absent field among id, unique_temp_id,
   * comment_before_id_str, text, name, email, avatar_url and unix_nano_timestamp, which surfaces
   * as an exception caught below.
   */
  fun convertFromPeldavikComment(translation: Translation?): PeldavikComment? {
    try {
      val data: JsonObject = gson.fromJson(translation?.peldavikComment, JsonObject::class.java)
      val message: JsonObject = gson.fromJson(data.get("message"),JsonObject::class.java)
      var response: JsonObject = gson.fromJson(data.get("from"),JsonObject::class.java)
      var comment = PeldavikComment()
      comment.id = message.get("id").asLong
      translation?.peldavikRoomId?.let { comment.roomId = it.toLong() }
      comment.uniqueId = message.get("unique_temp_id").asString
      // The "_str" field holds the id as a string, and Gson's asLong parses it.
      comment.commentBeforeId = message.get("comment_before_id_str").asLong
      comment.message = message.get("text").asString
      comment.sender = response.get("name").asString
      comment.senderEmail = response.get("email").asString
      comment.senderAvatar = response.get("avatar_url").asString
      // Nanoseconds to milliseconds, for example 1700000000123456789 / 1000000 = 1700000000123.
      comment.time = Date(message.get("unix_nano_timestamp").asLong / 1000000)
      comment.state = PeldavikComment.STATE_ON_PELDAVIK
      if (message.has("is_deleted")) {
          comment.isDeleted = message.get("is_deleted").asBoolean
      }
      // Falls back to the sender name when room_name is absent.
      comment.roomName = if (message.has("room_name"))
          message.get("room_name").asString else comment.sender
      if (message.has("room_avatar")) {
          comment.roomAvatar = message.get("room_avatar").asString
      }
      if (message.has("chat_type")) {
          // Any chat_type other than "single" counts as a group. Without the key, the
          // PeldavikComment default stays.
          comment.isGroupMessage = "single" != message.get("chat_type").asString
      }
      // One-to-one rooms are always named after the sender, even when room_name was sent.
      if (!comment.isGroupMessage) {
          comment.roomName = comment.sender
      }
      if (message.has("type")) {
          comment.rawType = message.get("type").asString
          comment.extraPayload = message.get("payload").toString()
          if (comment.type === PeldavikComment.Type.BUTTONS ||
              comment.type === PeldavikComment.Type.REPLY ||
              comment.type === PeldavikComment.Type.CARD
          ) {
              val jsonObject: JsonObject = message.get("payload").asJsonObject
              if (jsonObject.has("text")) {
                  val message = jsonObject.get("text").asString
                  if (PeldavikTextUtil.isNotBlank(message)) {
                      // Trims characters <= ' ' from both ends, so "  hi \n" becomes "hi". If
                      // every character qualifies, start ends at end + 1 and the result is "".
                      var start = 0
                      var end = message.length - 1
                      var startLooking = true
                      while (start <= end) {
                          val stringChar: Char = if (startLooking) message[start] else message[end]
                          val stringShouldBeTrimmed = stringChar <= ' '
                          if (startLooking) {
                              if (!stringShouldBeTrimmed) {
                                  startLooking = false
                              } else {
                                  start++
                              }
                          } else {
                              if (!stringShouldBeTrimmed) {
                                  break
                              }
                              end--
                          }
                      }
                      comment.message = message.subSequence(start, end + 1).toString()
                  }
              }
          }
      }
      // extras is copied only when it is a JSON object, converting Gson's tree to org.json through
      // its string form. Null or primitive values are ignored.
      if (
          message.has("extras") &&
          !message.get("extras").isJsonNull &&
          message.get("extras").isJsonObject
      ) {
          comment.extras = JSONObject(
              message.get("extras").asJsonObject
                  .toString()
          )
      }
      return comment
    } catch (JsonSyntaxException: Exception) {
      Timber.e(JsonSyntaxException)
      return null
    }
  }

  fun convertFromRemoteMessageFirebase(message: com.google.firebase.messaging.RemoteMessage?):
      NotificationModel {

    var notificationModel = NotificationModel()

    notificationModel.notificationId = message?.data?.get("notificationId")

    notificationModel.title = message?.data?.get("title")

    notificationModel.body = message?.data?.get("body")

    notificationModel.id = message?.data?.get("id")

    notificationModel.type = message?.data?.get("type")

    notificationModel.icon = message?.data?.get("icon")

    notificationModel.image = message?.data?.get("image")

    notificationModel.channels = message?.data?.get("channels")

    notificationModel.translation = gson.fromJson<FirebaseNotificationTranslationModel>(
        message?.data?.get("languages"),
        FirebaseNotificationTranslationModel::class.java
    )

    return notificationModel

  }
}
