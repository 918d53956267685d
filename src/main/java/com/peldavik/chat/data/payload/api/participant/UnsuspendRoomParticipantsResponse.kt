package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.UnsuspendRoomParticipantsResponseInterface
import annotations.Generated

@Generated
data class UnsuspendRoomParticipantsResponse(
    val data: BasicResponseData
): BaseResponse(), UnsuspendRoomParticipantsResponseInterface
