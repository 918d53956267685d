/*
 * Gson-mapped body holding a comment's id (an Int here, where the delete body uses a Long), its
 * unique id and a Unix timestamp in nanoseconds; every field is nullable.
 */
package com.peldavik.chat.data.payload.api.message

import com.google.gson.annotations.SerializedName

data class ReadMessageBodyRequest(
        @SerializedName("peldavik_comment_id")
        val peldavikCommentId: Int?,
        @SerializedName("peldavik_comment_unique_id")
        val peldavikCommentUniqueId: String?,
        @SerializedName("peldavik_comment_unix_nano_timestamp")
        val peldavikCommentUnixNanoTimestamp: Long?
)
