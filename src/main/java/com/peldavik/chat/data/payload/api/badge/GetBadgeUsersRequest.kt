package com.peldavik.chat.data.payload.api.badge

import com.peldavik.chat.data.payload.contracts.GetBadgesUsersRequestInterface

import annotations.Generated

@Generated
data class GetBadgeUsersRequest(
    val userIds: List<String>
) : GetBadgesUsersRequestInterface
