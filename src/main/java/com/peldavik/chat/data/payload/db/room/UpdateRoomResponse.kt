package com.peldavik.chat.data.payload.db.room

import com.peldavik.chat.data.payload.contracts.UpdateRoomResponseInterface
import annotations.Generated

@Generated
data class UpdateRoomResponse(
        val id: Long
) : UpdateRoomResponseInterface {
}
