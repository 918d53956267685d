package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class Subject(
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("dg_users_id")
    val dgUsersID: String,
    @SerializedName("peldavik_users_id")
    val peldavikUsersID: String,
)
