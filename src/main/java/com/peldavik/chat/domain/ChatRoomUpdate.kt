package com.peldavik.chat.domain

/**
 * Only game, platform, isPublic and caption may be null; other fields are required.
 */
data class ChatRoomUpdate(
    val name: String,
    val game: String?,
    val platform: String?,
    val location: String,
    val avatar: String,
    val isPublic: Boolean?,
    val caption: String?
)
