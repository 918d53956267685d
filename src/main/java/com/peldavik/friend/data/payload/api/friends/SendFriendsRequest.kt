package com.peldavik.friend.data.payload.api.friends

import com.google.gson.annotations.SerializedName

/**
 * Body of a friend request: the user it goes to.
 */
data class SendFriendsRequest(
    @SerializedName("recipient_id")
    val recipientId: String
)
