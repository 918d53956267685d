/*
 * String direction keys. BaseActivity passes the authorized chat-room key to the authorized
 * listener when its back handling closes a screen whose group flag is null.
 */
package com.peldavik.chat.app.misc.constant

object DirectionConstant {
    const val DIRECTION_JOIN_ROOM = "open_join_room"
    const val DIRECTION_JOIN_ROOM_DEEPLINK = "open_join_room_deeplink"
    const val DIRECTION_CREATE_ROOM = "open_create_room"
    const val DIRECTION_CHAT_ROOM_AUTHORIZED = "open_chat_room_authorized"
    const val DIRECTION_CHAT_ROOM_UNATHORIZED = "open_chat_room_unauthorized"
    const val DIRECTION_PROFILE = "open_avatar"
    const val DIRECTION_ERROR_NOT_FOUND = "open_error_not_found"
}
