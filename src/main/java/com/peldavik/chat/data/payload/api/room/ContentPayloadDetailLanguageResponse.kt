package com.peldavik.chat.data.payload.api.room

import annotations.Generated

@Generated
data class ContentPayloadDetailLanguageResponse(
    val en: PayloadLanguageResponse? = null,
    val id: PayloadLanguageResponse? = null
)
