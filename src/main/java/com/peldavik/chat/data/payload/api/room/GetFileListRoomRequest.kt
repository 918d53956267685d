package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.GetFileListRoomRequestInterface
import annotations.Generated

@Generated
data class GetFileListRoomRequest(
    val sender: String? = "",
    val fileType: String,
    val limit: String,
    val page: String
) : GetFileListRoomRequestInterface
