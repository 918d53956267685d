/*
 * Reply to comment creation, giving the new comment as a CommentDataResponse in "data".
 */
package com.peldavik.forum.data.payload.api.comment

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class CreateCommentResponse(
        @SerializedName("data")
        val data: CommentDataResponse
): BaseResponse()
