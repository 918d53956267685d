package com.peldavik.chat.data.payload.api.auth

import annotations.Generated

@Generated
data class PeldavikUser(
    val id: String,
    val token: String,
    val email: String,
    val displayName: String,
    val avatarUrl: String
)
