/*
 * Friendship status of a user, with profile fields and the related friend-request id; every
 * property is a nullable String.
 */
package com.peldavik.friend.data.payload.api.friends

import com.google.gson.annotations.SerializedName

data class CheckFriendsStatusResponse(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("friendship_status")
    val friendshipStatus: String?,
    @SerializedName("fullname")
    val fullname: String?,
    @SerializedName("peldavik_user_id")
    val peldavikUserId: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("dg_id")
    val dgId: String?,
    @SerializedName("friend_request_id")
    val friendRequestId: String?
)
