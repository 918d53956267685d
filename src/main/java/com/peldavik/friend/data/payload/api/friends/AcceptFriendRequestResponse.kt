/*
 * Accepted friend-request record linking user one and user two; every field is nullable, so absent
 * JSON keys simply stay null.
 */
package com.peldavik.friend.data.payload.api.friends

import com.google.gson.annotations.SerializedName

data class AcceptFriendRequestResponse(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("user_one_id")
    val userOneId: String?,
    @SerializedName("user_two_id")
    val userTwoId: String?
)
