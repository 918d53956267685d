/*
 * Wraps the channel list that the API nests under a data key.
 */
package com.peldavik.chat.data.payload.api.channel

data class ChannelsResponseData(val data: List<ChannelResponseDataQ>)
