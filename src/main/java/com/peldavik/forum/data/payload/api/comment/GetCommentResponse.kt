/*
 * Reply for fetching comments, where "data" nests a DataCommentResponse, so the list sits at
 * data.data.
 */
package com.peldavik.forum.data.payload.api.comment

import com.google.gson.annotations.SerializedName
import com.peldavik.friend.data.payload.api.BaseResponse

data class GetCommentResponse(
        @SerializedName("data")
        val data: DataCommentResponse
): BaseResponse()
