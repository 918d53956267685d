package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.AddRoomAdminRequestInterface
import annotations.Generated

@Generated
data class AddRoomAdminRequest(
    val targetUserId: Long
): AddRoomAdminRequestInterface
