/*
 * Wraps ReadMessageBodyRequest with string room and channel ids; only the wrapper implements
 * ReadMessageRequestInterface.
 */
package com.peldavik.chat.data.payload.api.message

import com.peldavik.chat.data.payload.contracts.ReadMessageRequestInterface

data class ReadMessageRequest(
        val roomId: String,
        val channelId: String,
        val request: ReadMessageBodyRequest
) : ReadMessageRequestInterface
