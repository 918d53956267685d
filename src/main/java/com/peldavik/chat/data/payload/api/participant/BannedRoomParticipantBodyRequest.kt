/*
 * Holds the user id that BannedRoomParticipantRequest nests as its request field.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface

data class BannedRoomParticipantBodyRequest(
    val userId: String
) : BannedRoomParticipantRequestInterface
