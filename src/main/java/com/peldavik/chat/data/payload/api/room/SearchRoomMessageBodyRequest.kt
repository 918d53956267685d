package com.peldavik.chat.data.payload.api.room

import com.peldavik.chat.data.payload.contracts.SearchRoomMessageRequestInterface
import annotations.Generated

@Generated
data class SearchRoomMessageBodyRequest(
        override val query: String,
        override val sender: String? = "",
        override val limit: String,
        override val page: String
) : SearchRoomMessageRequestInterface
