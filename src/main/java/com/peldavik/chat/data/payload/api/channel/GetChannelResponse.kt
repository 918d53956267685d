/*
 * Reply to a single-channel fetch, adding the ChannelResponseDataQ payload to BaseResponse's
 * shared fields.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetChannelResponseInterface

data class GetChannelResponse(
    val data: ChannelResponseDataQ
): BaseResponse(), GetChannelResponseInterface
