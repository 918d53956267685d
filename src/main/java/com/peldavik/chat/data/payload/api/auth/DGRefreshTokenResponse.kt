/*
 * Wraps DGRefreshTokenResponseData beside the inherited status, which equals and copy leave out.
 */
package com.peldavik.chat.data.payload.api.auth

import com.peldavik.chat.data.payload.api.BaseResponse

data class DGRefreshTokenResponse(
    val data: DGRefreshTokenResponseData
) : BaseResponse()
