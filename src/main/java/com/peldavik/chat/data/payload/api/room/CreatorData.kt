package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class CreatorData(
    @SerializedName("username")
    val userName: String?,
    @SerializedName("fullname")
    val fullName: String,
    val usersId: Long,
    val dgUsersId: String,
    val peldavikUsersId: String,
    val meta: CreatorMetaData?
)
