package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.UnSuspendedRoomParticipantRequestInterface
import annotations.Generated

@Generated
data class UnSuspendedRoomParticipantBodyRequest(
    val userId: String
) : UnSuspendedRoomParticipantRequestInterface
