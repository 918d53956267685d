/*
 * Carries one Channel record in its data field as a single-channel response.
 */
package com.peldavik.chat.data.payload.db.channel

import com.peldavik.chat.data.payload.contracts.GetChannelResponseInterface
import com.peldavik.chat.data.payload.db.entities.Channel

data class GetChannelResponse(val data: Channel) : GetChannelResponseInterface
