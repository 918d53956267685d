package com.peldavik.chat.data.payload.api.badge

import annotations.Generated

@Generated
data class GetBadgeResponseData(
    val data: List<BadgeResponseData>
)
