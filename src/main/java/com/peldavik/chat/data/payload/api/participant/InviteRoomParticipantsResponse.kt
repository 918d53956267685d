/*
 * Result of an invite: it wraps BasicResponseData and extends BaseResponse, so it also satisfies
 * the invite response interface.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.InviteRoomParticipantsResponseInterface

data class InviteRoomParticipantsResponse(
    val data: BasicResponseData
): BaseResponse(), InviteRoomParticipantsResponseInterface
