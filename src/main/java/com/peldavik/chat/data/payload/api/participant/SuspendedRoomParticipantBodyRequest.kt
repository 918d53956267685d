package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.SuspendedRoomParticipantRequestInterface
import annotations.Generated

@Generated
data class SuspendedRoomParticipantBodyRequest(
    val userId: String
) : SuspendedRoomParticipantRequestInterface
