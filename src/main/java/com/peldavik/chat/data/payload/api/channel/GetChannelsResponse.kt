/*
 * Wraps the channel-list payload in a response with the BaseResponse fields and the
 * GetChannelsResponseInterface contract.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.contracts.GetChannelsResponseInterface

data class GetChannelsResponse(
        val data: ChannelsResponseData
) : BaseResponse(), GetChannelsResponseInterface
