/*
 * Reply to a channel deletion, adding a BasicResponseData payload in data to BaseResponse's shared
 * fields.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.DeleteChannelResponseInterface

data class DeleteChannelResponse(
    val data: BasicResponseData
): BaseResponse(), DeleteChannelResponseInterface
