/*
 * Holds the server's reply to an unmute request, with its body read from the JSON key "data" next
 * to BaseResponse's own fields.
 */
package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageResponseInterface

data class UnmuteDirectMessageResponse(
    val data: BasicResponseData
) : BaseResponse(), UnmuteDirectMessageResponseInterface
