/*
 * Wraps the invitation payload held in the unannotated data field.
 */
package com.peldavik.chat.data.payload.api.room

data class RoomInvitationResponse(
    val data: RoomInvitationResponseQ
)
