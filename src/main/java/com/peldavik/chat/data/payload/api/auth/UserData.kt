package com.peldavik.chat.data.payload.api.auth

import annotations.Generated

@Generated
data class UserData(
    val usersId: Long,
    val dgUsersId: String,
    val peldavikUsersId: String,
    val meta: UserMeta,
    val createdAt: String,
    val updatedAt: String,
)
