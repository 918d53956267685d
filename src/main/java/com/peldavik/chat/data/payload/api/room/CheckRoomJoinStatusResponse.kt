package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.CheckRoomJoinStatusResponseInterface
import annotations.Generated

@Generated
data class CheckRoomJoinStatusResponse(
    val data: RoomJoinRequestCheckResponseData?,
): BaseResponse(), CheckRoomJoinStatusResponseInterface
