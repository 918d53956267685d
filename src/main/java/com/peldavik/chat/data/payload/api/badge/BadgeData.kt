package com.peldavik.chat.data.payload.api.badge

import com.google.gson.annotations.SerializedName

import annotations.Generated

@Generated
data class BadgeData(
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("minimum_point")
    val minimumPoint: Int
)
