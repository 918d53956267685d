package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.UnsuspendRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class UnsuspendRoomParticipantsResponse(
    val id: Long
) : UnsuspendRoomParticipantsResponseInterface
