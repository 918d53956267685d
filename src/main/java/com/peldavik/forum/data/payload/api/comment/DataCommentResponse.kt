/*
 * Holds comments under "data", and the list type allows null.
 */
package com.peldavik.forum.data.payload.api.comment

import com.google.gson.annotations.SerializedName

data class DataCommentResponse(
        @SerializedName("data")
        val data: List<CommentDataResponse>? = listOf()
)
