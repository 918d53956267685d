/*
 * Wraps a GetUsersResponseData page, extending BaseResponse and tagged with
 * GetUsersResponseInterface.
 */
package com.peldavik.chat.data.payload.api.user

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetUsersResponseInterface

/**
 * Data-class equals, hashCode and toString use only the data property, never fields inherited from
 * BaseResponse.
 */
data class GetUsersResponse(
    val data : GetUsersResponseData
) : BaseResponse() , GetUsersResponseInterface
