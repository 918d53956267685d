/*
 * Wraps ReadMentionMessageBodyRequest, which sends its comment ids as one String, with string room
 * and channel ids; the wrapper and the body share one interface.
 */
package com.peldavik.chat.data.payload.api.message

import com.peldavik.chat.data.payload.contracts.ReadMentionMessageRequestInterface

data class ReadMentionMessageRequest(
        val roomId: String,
        val channelId: String,
        val request: ReadMentionMessageBodyRequest
) : ReadMentionMessageRequestInterface
