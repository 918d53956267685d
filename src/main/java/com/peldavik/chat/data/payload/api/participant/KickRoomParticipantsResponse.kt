/*
 * Result of a room kick, wrapping BasicResponseData; it is built on BaseResponse and typed by the
 * room kick response interface, the same shape as the invite response.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.KickRoomParticipantsResponseInterface

data class KickRoomParticipantsResponse(
    val data: BasicResponseData
): BaseResponse(), KickRoomParticipantsResponseInterface
