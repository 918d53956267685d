/*
 * Flat direct message record of identifiers, display details, presence fields and an unread count;
 * lastActiveAt stays a raw string.
 */
package com.peldavik.chat.data.payload.api.dm

data class FindOrCreateDirectMessageResponseData(
    val directMessagesId: Int,

    val peldavikRoomId: Long,

    val name: String,

    val avatar: String,

    val peldavikUserId: String,

    val lastActiveAt: String,

    val isOnline: Boolean,

    val unreadCount: Int
)
