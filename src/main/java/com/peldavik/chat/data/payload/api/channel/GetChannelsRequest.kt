/*
 * Names the room to list channels from, along with a mutable map of string request entries.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.GetChannelsRequestInterface

data class GetChannelsRequest(
    val roomId: String,
    val request: MutableMap<String, String>
): GetChannelsRequestInterface
