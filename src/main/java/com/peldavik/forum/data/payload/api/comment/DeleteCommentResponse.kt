/*
 * Reply to comment deletion, whose "data" object is a BaseMessageResponse, alongside the fields
 * inherited from BaseResponse.
 */
package com.peldavik.forum.data.payload.api.comment

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseMessageResponse
import com.peldavik.friend.data.payload.api.BaseResponse

data class DeleteCommentResponse(
        @SerializedName("data")
        val data: BaseMessageResponse
): BaseResponse()
