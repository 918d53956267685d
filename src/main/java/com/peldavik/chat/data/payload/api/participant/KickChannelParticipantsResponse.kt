/*
 * Result of a channel kick, holding BasicResponseData; it extends BaseResponse and implements the
 * channel kick response interface, the same shape as the invite response.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.KickChannelParticipantsResponseInterface

data class KickChannelParticipantsResponse(
    val data: BasicResponseData
): BaseResponse(), KickChannelParticipantsResponseInterface
