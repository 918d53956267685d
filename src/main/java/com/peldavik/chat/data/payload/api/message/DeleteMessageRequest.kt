/*
 * Wraps the Gson body with string room and channel ids; the wrapper and the body implement the
 * same interface.
 */
package com.peldavik.chat.data.payload.api.message

import com.peldavik.chat.data.payload.contracts.DeleteMessageRequestInterface

data class DeleteMessageRequest(
        val roomId: String,
        val channelId: String,
        val request: DeleteMessageBodyRequest
) : DeleteMessageRequestInterface
