package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName
import annotations.Generated

@Generated
data class UsersCanChat(@SerializedName("users_id") val usersID: Long, val user: User)
