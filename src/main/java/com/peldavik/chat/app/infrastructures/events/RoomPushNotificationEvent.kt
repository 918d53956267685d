/*
 * Wraps one ChatRoom domain object; equality compares that room through data class rules.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.ChatRoom

data class RoomPushNotificationEvent(
        val chatRoom: ChatRoom
)
