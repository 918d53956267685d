/*
 * Decodes a last-read record from snake_case JSON keys and converts it into the domain
 * LastReadRecord, with every field nullable.
 */
package com.peldavik.chat.data.payload.api.channel

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.domain.LastReadRecord

data class LastReadRecordResponse(
        @SerializedName("peldavik_comment_id")
        val peldavikCommentId: Long?,
        @SerializedName("peldavik_comment_unique_id")
        val peldavikCommentUniqueId: String?,
        @SerializedName("peldavik_comment_unix_nano_timestamp")
        val peldavikCommentUnixNanoTimestamp: Long?,
        @SerializedName("unix_read_at")
        val unixReadAt: Long?
) {
    /**
     * Passes the fields by position, so their order must match LastReadRecord's constructor, and
     * nulls pass through unchanged.
     */
    fun toLastRecord(): LastReadRecord {
        return LastReadRecord(
            peldavikCommentId, peldavikCommentUniqueId, peldavikCommentUnixNanoTimestamp, unixReadAt
        )
    }
}
