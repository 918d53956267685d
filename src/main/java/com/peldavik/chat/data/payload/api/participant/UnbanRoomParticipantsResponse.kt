package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.UnBanRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class UnbanRoomParticipantsResponse(
    val data: BasicResponseData,
): BaseResponse(), UnBanRoomParticipantsResponseInterface
