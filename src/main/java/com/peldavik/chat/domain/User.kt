/*
 * A chat user's profile record that can be converted into a Friends entity; isOnline is the only
 * mutable field.
 */
package com.peldavik.chat.domain

import com.peldavik.friend.domain.entity.friends.Friends

data class User(
    val avatar: String,
    val createdAt: String,
    val dgUsersId: String,
    val userName: String,
    val fullName: String?,
    val peldavikUsersId: String,
    val dgId: String? = "",
    val usersId: Int,
    var isOnline: Boolean? = false
) {
    fun toFriends(): Friends {
        // The arguments are positional: the third and last are null and the fifth is an empty
        // string, and createdAt, dgUsersId, usersId and isOnline are dropped.
        return Friends(
            avatar,
            fullName,
            null,
            peldavikUsersId,
            "",
            dgId,
            userName,
            null
        )
    }
}
