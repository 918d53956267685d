package com.peldavik.chat.data.payload.api.room

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class CreatorMetaData(
    @SerializedName("username")
    val userName: String?,
    @SerializedName("fullname")
    val fullName: String?
)
