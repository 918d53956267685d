/*
 * Holds a highlighted room participant for Gson; annotations map snake_case and lowercase JSON
 * keys to camelCase properties, while avatar's key already matches.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class RoomParticipantHighlightResponse(
    @SerializedName("users_id")
    val usersId: Long,
    @SerializedName("username")
    val userName: String,
    @SerializedName("fullname")
    val fullName: String,
    val avatar: String,
    @SerializedName("dg_users_id")
    val dgUsersId: String,
    @SerializedName("peldavik_users_id")
    val peldavikUsersId: String
)
