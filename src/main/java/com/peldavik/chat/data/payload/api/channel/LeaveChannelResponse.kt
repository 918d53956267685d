/*
 * Wraps the leave result as BasicResponseData in a response with the BaseResponse fields and the
 * LeaveChannelResponseInterface contract.
 */
package com.peldavik.chat.data.payload.api.channel

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.LeaveChannelResponseInterface

data class LeaveChannelResponse(val data: BasicResponseData) : BaseResponse(), LeaveChannelResponseInterface
