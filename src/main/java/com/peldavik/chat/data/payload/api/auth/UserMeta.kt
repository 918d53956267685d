package com.peldavik.chat.data.payload.api.auth

import com.google.gson.annotations.SerializedName

import annotations.Generated

@Generated
data class UserMeta(
    val email: String,
    val phone: String,
    @SerializedName("username") val userName: String,
    @SerializedName("fullname") val fullName: String,
    val avatar: String,
    @SerializedName("peldavikUser") val peldavikUser: PeldavikUser,
)
