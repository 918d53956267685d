package com.peldavik.chat.app.infrastructures.events

/**
 * Identifies the user by peldavikUserId alone; no room id is carried.
 */
data class RoomParticipantRemoveEvent(
        val peldavikUserId: String
)
