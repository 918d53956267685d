/*
 * Wraps one non-null ChatRoom, and equality compares the whole room object.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.ChatRoom

data class RoomInfoUpdatedEvent(val chatRoom: ChatRoom)
