package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class InviteRoomParticipantsResponse(
    val id: Long
) : InviteRoomParticipantsResponseInterface
