/*
 * Holds a room id, a channel id and a numeric comment id; equality compares all three.
 */
package com.peldavik.chat.app.infrastructures.events

data class DeleteMessageEvent(
        val roomId: String,
        val channelId: String,
        val peldavikCommentId: Long
)
