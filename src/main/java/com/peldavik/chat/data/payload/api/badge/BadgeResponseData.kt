package com.peldavik.chat.data.payload.api.badge

import com.google.gson.annotations.SerializedName

import annotations.Generated

@Generated
data class BadgeResponseData(
    @SerializedName("badges")
    val badges: List<Badge>,
    @SerializedName("dg_users_id")
    val dgUsersId: String,
    @SerializedName("point")
    val point: List<Point>,
    @SerializedName("peldavik_users_id")
    val peldavikUsersId: String,
    @SerializedName("users_id")
    val usersId: Int
)
