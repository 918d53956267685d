package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.SuspendRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class SuspendRoomParticipantsResponse(
    val id: Long
) : SuspendRoomParticipantsResponseInterface
