package com.peldavik.chat.data.payload.api.room

import annotations.Generated

@Generated
data class RoomJoinRequestCheckResponseData(
        val status: String?
)
