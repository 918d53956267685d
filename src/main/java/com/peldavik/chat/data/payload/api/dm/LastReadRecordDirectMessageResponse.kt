/*
 * Pairs a user id with that user's last read record, both read from snake_case JSON keys through
 * SerializedName.
 */
package com.peldavik.chat.data.payload.api.dm

import com.google.gson.annotations.SerializedName
import com.peldavik.chat.data.payload.api.channel.LastReadRecordResponse

data class LastReadRecordDirectMessageResponse(
    @SerializedName("peldavik_user_id")
    val peldavikUserId: String,

    @SerializedName("last_read_record")
    val lastReadRecordResponse: LastReadRecordResponse
)
