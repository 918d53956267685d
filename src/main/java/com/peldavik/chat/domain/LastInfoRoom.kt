/*
 * Summary of a room's last comment; every field is nullable but defaults to an empty string or
 * zero.
 */
package com.peldavik.chat.domain

data class LastInfoRoom(
        val channelName: String? = "",
        val message: String? = "",
        val lastCommentAt: Long? = 0L,
        val type: String? = "",
        val qiscsuCommentId: Long? = 0L,
)
