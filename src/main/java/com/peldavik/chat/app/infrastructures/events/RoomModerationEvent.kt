/*
 * Holds a moderation type string for a room, whose id is a String here rather than a Long.
 */
package com.peldavik.chat.app.infrastructures.events

data class RoomModerationEvent(
    val roomId: String,
    val type: String
)
