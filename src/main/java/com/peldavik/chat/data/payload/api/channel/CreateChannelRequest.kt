/*
 * Pairs the room in which to create a channel with the body sent for it.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.CreateChannelRequestInterface

data class CreateChannelRequest(
    val roomId: String,
    val request: CreateChannelBodyRequest
): CreateChannelRequestInterface
