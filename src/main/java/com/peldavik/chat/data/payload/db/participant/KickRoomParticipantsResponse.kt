package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class KickRoomParticipantsResponse(
    val peldavikUserId: List<String>
) : KickRoomParticipantsResponseInterface
