/*
 * A mention tied to a channel, a room and a comment, with the comment given by both its id and its
 * unique id.
 */
package com.peldavik.chat.domain

data class Mention(
        val channelId: Long,
        val id: Long,
        val peldavikCommentId: Long,
        val peldavikCommentUniqueId: String,
        val roomId: Long,
        val type: String)
