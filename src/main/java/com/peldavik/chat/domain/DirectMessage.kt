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
) : Serializable {
    /** The chat's id: the room id on the chat server. */
    var id: Long
        get() = chatId
        set(value) { chatId = value }

    /** The other user's chat id (their email on the chat server), name and avatar. */
    val targetId: String get() = email
    val targetName: String get() = name
    val targetAvatar: String? get() = avatarURL

    /** When the other user was last active, as the server words it, and its text for the screen. */
    var targetLastActive: String? = ""
    var lastActiveDescription: String? = ""

    /** Time of the last comment; chats sort newest first by it. */
    val lastCommentAt: Date? get() = date

    /** A direct message is never a public or official room. */
    val isPublic: Boolean get() = false
    val isOfficial: Boolean get() = false

    /** Whether this user blocked the other one, and whether the other one still accepts chats. */
    val isBlocking: Boolean get() = isBlocked
    var blocking: Boolean
        get() = isBlocked
        set(value) { isBlocked = value }
    val isAllowChat: Boolean? get() = allowChat
}
