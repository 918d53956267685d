/*
 * Response that holds the updated channel under a single data field.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.UpdateChannelResponseInterface

data class UpdateChannelResponse(val data: ChannelResponseDataQ): UpdateChannelResponseInterface
