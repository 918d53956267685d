/*
 * Names one participant by Long id within a room, both fields required.
 */
package com.peldavik.chat.app.infrastructures.events

data class RoomParticipantUnbannedEvent(
        val roomId: Long,
        val participantId: Long
)
