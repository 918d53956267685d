/*
 * Holds the reply to a mute-status query; unlike the mute and unmute replies, its "data" is
 * nullable, so it is null when the server sends none.
 */
package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseDataMuted
import com.peldavik.chat.data.payload.contracts.StatusMuteDirectMessageResponseInterface

data class StatusMuteDirectMessageResponse(
    val data: BasicResponseDataMuted?
) : BaseResponse(), StatusMuteDirectMessageResponseInterface
