/*
 * Holds the server's reply to a mute request, with its body read from the JSON key "data" next to
 * the fields BaseResponse supplies.
 */
package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.MuteDirectMessageResponseInterface

data class MuteDirectMessageResponse(
    val data: BasicResponseData
) : BaseResponse(), MuteDirectMessageResponseInterface
