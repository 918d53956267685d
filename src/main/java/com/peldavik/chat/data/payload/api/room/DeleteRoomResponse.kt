package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.DeleteRoomResponseInterface
import annotations.Generated

@Generated
data class DeleteRoomResponse(
    val data: BasicResponseData
) : BaseResponse(), DeleteRoomResponseInterface
