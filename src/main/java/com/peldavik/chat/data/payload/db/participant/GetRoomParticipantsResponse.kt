package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsResponseInterface
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import annotations.Generated

@Generated
data class GetRoomParticipantsResponse(
    val data: List<RoomParticipant>
) : GetRoomParticipantsResponseInterface
