package com.peldavik.chat.data.payload.db.room

import com.peldavik.chat.data.payload.contracts.GetRoomResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import annotations.Generated

@Generated
data class GetRoomResponse(
        val data: ChatRoom? = null
) : GetRoomResponseInterface {
}
