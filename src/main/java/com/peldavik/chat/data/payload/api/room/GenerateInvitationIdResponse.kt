package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GenerateInvitationIdResponseInterface
import annotations.Generated

@Generated
data class GenerateInvitationIdResponse(
    val data: RoomInvitationResponse
) : BaseResponse(), GenerateInvitationIdResponseInterface
