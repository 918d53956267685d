package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.AddRoomAdminResponseInterface
import annotations.Generated

@Generated
data class AddRoomAdminResponse(
    val data: BasicResponseData,
): BaseResponse(), AddRoomAdminResponseInterface
