package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import annotations.Generated

@Generated
data class SuspendedRoomParticipantRequest(
    val roomId: String,
    val request: SuspendedRoomParticipantBodyRequest
): SuspendedRoomParticipantRequestInterface
