package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.BanRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class BanRoomParticipantsResponse(
    val id: Long
) : BanRoomParticipantsResponseInterface
