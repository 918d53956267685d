package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.UnBanRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class UnbanRoomParticipantsResponse(
    val id: Long
) : UnBanRoomParticipantsResponseInterface
