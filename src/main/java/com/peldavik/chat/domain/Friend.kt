/*
 * Defines the chat-side friend model and converts a friend-module Friends entity into it, filling
 * fields the entity lacks with empty defaults.
 */
package com.peldavik.chat.domain

import com.peldavik.friend.domain.entity.friends.Friends

data class Friend(
    val id: Int = 0,
    val name: String = "",
    val location: String = "",
    val status: String = "",
    val avatar: String = "",
    val games: List<Game> = emptyList(),
    val email: String = "",
    var isOnline: Boolean? = false,
    var needRefresh: Boolean = false,
    var isInvited: Boolean? = false
)

/**
 * A userId of "42" gives id 42, while null or "" give 0; peldavikUserId is stored as email.
 */
fun Friends.toFriend(): Friend {
    return let { friend ->
        Friend(
            id = friend.userId?.let { id ->
                if (id.isNotEmpty()) id.toInt()
                else 0
            } ?: 0,
            name = friend.username ?: "",
            avatar = friend.avatar ?: "",
            email = friend.peldavikUserId ?: "",
            location = "",
            status = "",
            games = listOf()
        )
    }
}
