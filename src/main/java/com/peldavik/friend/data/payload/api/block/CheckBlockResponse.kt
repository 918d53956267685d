/*
 * Block-check response: BaseResponse's fields plus CheckBlockedResponseData parsed from the "data"
 * key.
 */
package com.peldavik.friend.data.payload.api.block

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class CheckBlockResponse(
    @SerializedName("data")
    val data: CheckBlockedResponseData
) : BaseResponse()
