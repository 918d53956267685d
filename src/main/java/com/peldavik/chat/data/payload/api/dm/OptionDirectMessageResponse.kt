/*
 * Describes a direct-message conversation's settings as Gson reads them: whether chat is allowed,
 * the block state with both party ids, the muted ids and the last-read records, each taken from
 * its snake_case key.
 */
package com.peldavik.chat.data.payload.api.dm

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an explicit JSON null replaces its default and readers must still
 * handle null.
 */
data class OptionDirectMessageResponse(
    @SerializedName("is_allowed_chat")
    val isAllowChat: Boolean? = false,
    @SerializedName("is_blocked")
    val isBlocked: Boolean? = false,
    @SerializedName("blocked_id")
    val blockedId: String? = "",
    @SerializedName("blocker_id")
    val blockerId: String? = "",
    @SerializedName("muted_list")
    val mutedList: List<String>? = emptyList(),
    @SerializedName("last_read")
    val lastRead: List<LastReadRecordDirectMessageResponse>? = emptyList()
)
