package com.peldavik.chat.data.payload.api.room

import annotations.Generated

@Generated
data class RoomListResponseData(
        val data: List<RoomResponseData>,
        val lastPage: Int,
        val total: Long? = 0
)
