/*
 * Response to a block check: the inherited base response fields, with the check result read from
 * data.
 */
package com.peldavik.forum.data.payload.api.block

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class CheckBlockResponse (
    @SerializedName("data")
    val data: CheckBlockedResponseData
) : BaseResponse()
