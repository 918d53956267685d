package com.peldavik.chat.data.payload.api.room

import annotations.Generated

@Generated
data class AcceptMessageResponseData(
    val avatar: String?,
    val direct_messages_id: Int?,
    val is_allowed_chat: Boolean?,
    val is_online: Boolean?,
    val last_active_at: String?,
    val name: String?,
    val peldavik_room_id: Int?,
    val peldavik_user_id: String?,
    val unread_count: Int?
)
