package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.CreateRoomRequestInterface
import annotations.Generated

@Generated
data class CreateRoomRequest(
    val name: String,
    val game: String,
    val platform: String,
    val location: String,
    val avatar: String,
    val isPublic: Boolean,
    val participantLimit: Int,
    val caption: String? = "",
) : CreateRoomRequestInterface
