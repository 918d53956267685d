/*
 * Event holding one nullable email; equality and hashing compare that value.
 */
package com.peldavik.chat.app.infrastructures.events

data class BlockedUserParticipantEvent(
    val email: String?
)
