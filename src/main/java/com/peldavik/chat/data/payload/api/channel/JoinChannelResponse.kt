/*
 * Wraps the join result as BasicResponseData in a response with the BaseResponse fields and the
 * JoinChannelResponseInterface contract.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.JoinChannelResponseInterface

data class JoinChannelResponse(val data: BasicResponseData) : BaseResponse(), JoinChannelResponseInterface
