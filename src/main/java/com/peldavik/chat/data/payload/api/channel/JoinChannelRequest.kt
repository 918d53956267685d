/*
 * Carries the room and channel identifiers, both strings, for joining a channel.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.JoinChannelRequestInterface

data class JoinChannelRequest(val roomId: String, val channelId: String) : JoinChannelRequestInterface
