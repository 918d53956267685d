/*
 * Identifies one channel to fetch by its room and channel IDs.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.GetChannelRequestInterface

data class GetChannelRequest(
    val roomId: String,
    val channelId: String
): GetChannelRequestInterface
