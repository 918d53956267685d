package com.peldavik.friend.data.payload.api.friends

import com.google.gson.annotations.SerializedName

/**
 * The count of unread friend requests.
 */
data class UnreadFriendResponse(
    @SerializedName("notification_count")
    val notificationCount: Int?
)
