/*
 * Gson request body carrying the target user's id as "user_id".
 */
package com.peldavik.friend.data.payload.api.block

import com.google.gson.annotations.SerializedName

data class BlockFriendRequest(
    @SerializedName("user_id")
    val userId: String
)
