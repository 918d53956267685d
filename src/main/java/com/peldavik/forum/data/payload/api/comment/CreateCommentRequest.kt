/*
 * Comment creation body, where content and media serialize under their own property names.
 */
package com.peldavik.forum.data.payload.api.comment

import com.google.gson.annotations.SerializedName

data class CreateCommentRequest(
        @SerializedName("post_id")
        val postId: String,
        val content: String? = "",
        val media: MutableList<String> = arrayListOf()
)
