/*
 * Block call response: BaseResponse's fields plus a BaseMessageResponse parsed from JSON key
 * "data".
 */
package com.peldavik.friend.data.payload.api.block

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseMessageResponse
import com.peldavik.friend.data.payload.api.BaseResponse

data class BlockFriendResponse(
    @SerializedName("data")
    val data: BaseMessageResponse
) : BaseResponse()
