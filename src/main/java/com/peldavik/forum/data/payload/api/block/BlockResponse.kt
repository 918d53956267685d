/*
 * Response to a block action: the inherited base response fields plus a message payload read from
 * the JSON key data.
 */
package com.peldavik.forum.data.payload.api.block

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseMessageResponse
import com.peldavik.friend.data.payload.api.BaseResponse

data class BlockResponse (
    @SerializedName("data")
    val data: BaseMessageResponse
) : BaseResponse()
