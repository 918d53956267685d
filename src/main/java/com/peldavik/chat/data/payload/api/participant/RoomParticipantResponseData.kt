/*
 * Holds one room participant with a role and nullable ban and suspension timestamps; only fullname
 * and username have explicit JSON key mappings.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class RoomParticipantResponseData(
    val usersId: Long,
    @SerializedName("fullname")
    val fullName: String? = "",
    @SerializedName("username")
    val userName: String?,
    val avatar: String?,
    val dgUsersId: String,
    val peldavikUsersId: String,
    val role: String,
    val bannedAt: String?,
    val suspendedAt: String?
)
