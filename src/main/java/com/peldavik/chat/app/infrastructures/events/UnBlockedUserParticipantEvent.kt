/*
 * Event carrying an optional email of the unblocked user participant.
 */
package com.peldavik.chat.app.infrastructures.events

data class UnBlockedUserParticipantEvent(
    val email: String?
)
