package com.peldavik.chat.domain

/**
 * The saved values of a room's editable fields, as ChatRoom holds them (any may be null).
 */
data class ChatRoomUpdate(
    val name: String?,
    val game: String?,
    val platform: String?,
    val location: String?,
    val avatar: String?,
    val isPublic: Boolean?,
    val caption: String?
)
