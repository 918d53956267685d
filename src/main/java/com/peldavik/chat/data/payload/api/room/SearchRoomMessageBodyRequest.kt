package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import annotations.Generated

@Generated
data class SearchRoomMessageBodyRequest(
        val query: String,
        val sender: String? = "",
        val limit: String,
        val page: String
) : SearchRoomMessageRequestInterface
