package com.peldavik.chat.domain

import java.io.Serializable
import java.util.Date

/**
 * A one-to-one chat with another user, keyed by that user's email on the chat server.
 */
data class DirectMessage(
    var chatId: Long = 0,
    var name: String = "",
    var email: String = "",
    var avatar: String = "",
    var avatarURL: String? = "",
    var img: String? = "",
    var unread: Int = 0,
    var timestamp: Long = 0,
    var lastMessageTimestamp: Long? = null,
    var payload: ExtraPayload? = null,
    var isOnline: Boolean? = false,
    var date: Date? = null,
    var lastCommentMessage: String? = "",
    var isBlocked: Boolean = false,
    var allowChat: Boolean? = true,
    var isMuted: Boolean = false
) : Serializable
