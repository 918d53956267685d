/*
 * Pairs the room id with the nested user-id body; both types share one contract interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.BannedRoomParticipantRequestInterface

data class BannedRoomParticipantRequest(
    val roomId: String,
    val request: BannedRoomParticipantBodyRequest
) : BannedRoomParticipantRequestInterface
