/*
 * Carries the badge list payload in the shared base response so that it meets the list-badge
 * contract.
 */
package com.peldavik.chat.data.payload.api.badge

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetListBadgeResponseInterface

data class GetListBadgeResponse(
    val data: GetListBadgeResponseData
): BaseResponse(), GetListBadgeResponseInterface
