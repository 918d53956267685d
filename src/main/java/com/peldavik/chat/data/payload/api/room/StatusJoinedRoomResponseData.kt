/*
 * Holds a room's suspension and ban status, each mapped by Gson from its snake_case JSON key.
 */
package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName

data class StatusJoinedRoomResponseData(
    @SerializedName("suspend_status")
    val suspendStatus: StatusJoinedRoomResponseDataItem,
    @SerializedName("ban_status")
    val bannedStatus: StatusJoinedRoomResponseDataItem
)
