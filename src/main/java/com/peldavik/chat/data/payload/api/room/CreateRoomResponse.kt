package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.CreateRoomResponseInterface
import annotations.Generated

@Generated
data class CreateRoomResponse(
    val data: RoomDetailResponseData
) : BaseResponse(), CreateRoomResponseInterface
