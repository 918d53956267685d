package com.peldavik.forum.data.payload.api.report

import annotations.Generated
import com.google.gson.annotations.SerializedName

@Generated
data class CreateReportCommentRequest(
    @SerializedName("comment_id") val commentId: String,
    @SerializedName("message") val message: String,
    @SerializedName("category_ids") val categoryIds: MutableList<String> = mutableListOf()
)
