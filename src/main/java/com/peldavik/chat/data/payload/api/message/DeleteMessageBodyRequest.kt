/*
 * Gson-mapped body carrying a comment's numeric id under peldavik_comment_id and its unique string
 * id under comment_unique_id.
 */
package com.peldavik.chat.data.payload.api.message

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.data.payload.contracts.DeleteMessageRequestInterface

data class DeleteMessageBodyRequest(
        @SerializedName("peldavik_comment_id")
        val commentId: Long,
        @SerializedName("comment_unique_id")
        val commentUniqueId: String
) : DeleteMessageRequestInterface
