/*
 * Carries a channel update: the room and channel identifiers plus the body to send.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.UpdateChannelRequestInterface

data class UpdateChannelRequest(
        val roomId: String,

        val channelId: String,

        val request: UpdateChannelBodyRequest
): UpdateChannelRequestInterface
