package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.AddRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class AddRoomParticipantsResponse(
    val id: Long
) : AddRoomParticipantsResponseInterface
