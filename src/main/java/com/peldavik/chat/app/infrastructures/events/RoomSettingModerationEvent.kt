package com.peldavik.chat.app.infrastructures.events

/**
 * peldavikUserId may be null; handlers must allow an event without a user.
 */
data class RoomSettingModerationEvent(
        val type: String,
        val peldavikUserId: String?
)
