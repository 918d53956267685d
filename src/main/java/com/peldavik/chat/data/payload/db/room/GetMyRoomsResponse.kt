package com.peldavik.chat.data.payload.db.room

import com.peldavik.chat.data.payload.contracts.GetMyRoomsResponseInterface
import com.peldavik.chat.data.payload.db.entities.ChatRoom
import annotations.Generated

@Generated
data class GetMyRoomsResponse(
        val data: List<ChatRoom>
) : GetMyRoomsResponseInterface {
}
