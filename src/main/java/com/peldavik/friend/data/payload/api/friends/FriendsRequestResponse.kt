/*
 * One friend request with profile fields; every property is nullable, so absent keys yield null.
 */
package com.peldavik.friend.data.payload.api.friends

import com.google.gson.annotations.SerializedName

data class FriendsRequestResponse(

    @SerializedName("accepted_at")
    val acceptedAt: Any?,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("fullname")
    val fullname: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("peldavik_user_id")
    val peldavikUserId: String?,

    @SerializedName("user_id")
    val userId: String?,

    @SerializedName("dg_id")
    val dgId: String?,

    @SerializedName("username")
    val username: String?
)
