/*
 * Wraps the type string of an incoming MQTT payload, so callers can classify the event by
 * comparing that string against fixed event names.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

data class MqttPayload(
    val type: String,
){
    fun isNewMessage() = "new_message"
    fun isNewMention() = "new_mention_reply"
    fun isReadMessage() = "read_message"
    fun isReadMention() = "read_mention_reply"
    fun isDeleteMessage() = "deleted_message"
    fun isRoomUserUpdate() = "room_user_update"
    /**
     * Exact, case-sensitive match against fifteen room, channel and user event names. Any other
     * value, such as "new_message" or "Room_update", gives false.
     */
    fun isSystemEventMessage() = type == "room_join_request" || type == "room_update" || type == "room_delete" ||
            type == "room_participant_new" || type == "room_participant_ban" || type == "room_participant_unban" ||
            type == "room_participant_suspend" || type == "room_participant_unsuspend" ||
            type == "room_participant_leave" || type == "room_participant_kick" ||
            type == "channel_new" || type == "channel_update" || type == "channel_delete" ||
            type == "user_block" || type == "user_unblock"
}
