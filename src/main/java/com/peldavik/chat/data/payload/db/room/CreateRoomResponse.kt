package com.peldavik.chat.data.payload.db.room

import com.peldavik.chat.data.payload.contracts.CreateRoomResponseInterface
import annotations.Generated

@Generated
data class CreateRoomResponse(
        val id: Long
) : CreateRoomResponseInterface {
}
