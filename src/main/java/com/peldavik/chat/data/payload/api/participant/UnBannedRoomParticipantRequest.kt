package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import annotations.Generated

@Generated
data class UnBannedRoomParticipantRequest(
    val roomId: String,
    val request: UnBannedRoomParticipantBodyRequest
): UnBannedRoomParticipantRequestInterface
