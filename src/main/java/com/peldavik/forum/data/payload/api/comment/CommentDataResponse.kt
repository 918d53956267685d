/*
 * Maps one comment from JSON, with Gson matching each snake_case key in @SerializedName to its
 * Kotlin property, such as created_at to createAt. Media and creator nest as their own types, and
 * only payload is nullable.
 */
package com.peldavik.forum.data.payload.api.comment

import com.google.gson.annotations.SerializedName
import com.peldavik.forum.data.payload.api.post.CreatorResponse
import com.peldavik.forum.data.payload.api.post.MediaResponse

data class CommentDataResponse(
        @SerializedName("id")
        val id: String,
        @SerializedName("post_id")
        val postId: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("payload")
        val payload: MediaResponse? = null,
        @SerializedName("creator")
        val creator: CreatorResponse,
        @SerializedName("created_at")
        val createAt: String
)
