/*
 * Gson model of a user, mapped from snake_case JSON keys.
 */
package com.peldavik.chat.app.infrastructures.mqtt.model

import com.google.gson.annotations.SerializedName

/**
 * username and peldavikUsersID are nullable. The empty-string defaults for avatar and bannedAt
 * apply when the constructor is called without those arguments.
 */
data class User(
    @SerializedName("username")
    val username: String?,
    @SerializedName("users_id")
    val usersID: Long,
    @SerializedName("fullname")
    val fullname: String,
    @SerializedName("dg_user_id")
    val dgUserID: String,
    @SerializedName("peldavik_users_id")
    val peldavikUsersID: String?,
    @SerializedName("avatar")
    val avatar: String? = "",
    @SerializedName("banned_at")
    val bannedAt: String? = "",
)
