package com.peldavik.chat.data.payload.api.badge

import com.google.gson.annotations.SerializedName

import annotations.Generated

@Generated
data class Badge(
    @SerializedName("description")
    val description: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("minimum_point")
    val minimumPoint: Int,
    @SerializedName("name")
    val name: String
)
