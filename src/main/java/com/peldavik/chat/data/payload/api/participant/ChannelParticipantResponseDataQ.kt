/*
 * Describes one channel participant; Gson binds the username and fullname keys through annotations
 * and other keys by property name.
 */
package com.peldavik.chat.data.payload.api.participant

import com.google.gson.annotations.SerializedName

data class ChannelParticipantResponseDataQ(
    val usersId: Long,
    val dgUsersId: String,
    val peldavikUsersId: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("fullname")
    val fullName: String? = "",
    val avatar: String,
    val canChat: Boolean,
    val role: String? = ""
)
