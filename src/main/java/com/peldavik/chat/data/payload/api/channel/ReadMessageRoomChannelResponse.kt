/*
 * Holds only a read flag and does not extend BaseResponse.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.contracts.GetReadChannelResponseInterface

data class ReadMessageRoomChannelResponse(val read: Boolean) : GetReadChannelResponseInterface
