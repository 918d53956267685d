/*
 * Wraps a user's profile payload as the data field of a BaseResponse.
 */
package com.peldavik.chat.data.payload.api.profile

import com.peldavik.chat.data.payload.api.BaseResponse

data class ProfileResponse(
    val data : ProfileResponseData
) : BaseResponse()
