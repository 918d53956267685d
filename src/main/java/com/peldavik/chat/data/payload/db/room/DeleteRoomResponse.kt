package com.peldavik.chat.data.payload.db.room

import com.peldavik.chat.data.payload.contracts.DeleteRoomResponseInterface
import annotations.Generated

@Generated
data class DeleteRoomResponse(
        val id: Long
) : DeleteRoomResponseInterface {
}
