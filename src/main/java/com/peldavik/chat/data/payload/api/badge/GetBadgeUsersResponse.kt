/*
 * Carries the badge-users payload in the shared base response and fits the contract type that
 * callers use.
 */
package com.peldavik.chat.data.payload.api.badge

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetBadgesUsersResponseInterface

data class GetBadgeUsersResponse(
    val data: GetBadgeResponseData
): BaseResponse(), GetBadgesUsersResponseInterface
