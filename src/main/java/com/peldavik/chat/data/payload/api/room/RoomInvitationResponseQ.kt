/*
 * Carries an invitation's id in the unannotated invitationId field.
 */
package com.peldavik.chat.data.payload.api.room

data class RoomInvitationResponseQ(
    val invitationId: String
)
