package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.UnBannedRoomParticipantRequestInterface
import annotations.Generated

@Generated
data class UnBannedRoomParticipantBodyRequest(

    val userId: String,

) : UnBannedRoomParticipantRequestInterface
