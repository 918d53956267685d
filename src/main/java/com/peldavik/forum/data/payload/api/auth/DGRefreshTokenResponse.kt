/*
 * Token-refresh response: the inherited base response fields plus the refreshed token data.
 */
package com.peldavik.forum.data.payload.api.auth

import com.peldavik.friend.data.payload.api.BaseResponse

data class DGRefreshTokenResponse (
    val data: DGRefreshTokenResponseData
) : BaseResponse()
