package com.peldavik.friend.data.payload.api.friends

import com.google.gson.annotations.SerializedName

/**
 * One friend in the friends list; id is the friend's user id.
 */
data class FriendsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("fullname")
    val fullname: String?,
    @SerializedName("peldavik_user_id")
    val peldavikUserId: String?,
    @SerializedName("dg_id")
    val dgId: String?,
    @SerializedName("username")
    val username: String?
)
