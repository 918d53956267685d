package com.peldavik.chat.data.payload.db.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantResponseInterface
import com.peldavik.chat.data.payload.db.entities.RoomParticipant
import annotations.Generated

@Generated
data class GetRoomParticipantResponse(
    val data: RoomParticipant
) : GetRoomParticipantResponseInterface
