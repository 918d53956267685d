/*
 * Comment, channel, room and user ids from the response; every field is nullable.
 */
package com.peldavik.chat.data.payload.api.message

data class DeleteMessageDataResponse(
        val commentId: Long?,
        val peldavikCommentId: Long?,
        val channelId: Long?,
        val roomId: Long?,
        val userId: Long?
)
