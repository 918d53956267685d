/*
 * Carries only string room and channel ids, with no body, unlike the read and delete requests.
 */
package com.peldavik.chat.data.payload.api.message

import com.peldavik.chat.data.payload.contracts.GetMentionMessageRequestInterface

data class GetMentionMessageRequest(
        val roomId: String,
        val channelId: String
) : GetMentionMessageRequestInterface
