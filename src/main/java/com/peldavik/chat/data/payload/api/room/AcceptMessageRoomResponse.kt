package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.AcceptRoomResponseInterface
import annotations.Generated

@Generated
data class AcceptMessageRoomResponse(
    val data: AcceptMessageResponseData
) : BaseResponse(), AcceptRoomResponseInterface
