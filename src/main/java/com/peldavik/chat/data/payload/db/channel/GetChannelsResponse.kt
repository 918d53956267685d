/*
 * Carries a list of Channel records in data as a multi-channel response.
 */
package com.peldavik.chat.data.payload.db.channel

import com.peldavik.chat.data.payload.contracts.GetChannelsResponseInterface
import com.peldavik.chat.data.payload.db.entities.Channel

data class GetChannelsResponse(val data: List<Channel>) : GetChannelsResponseInterface
