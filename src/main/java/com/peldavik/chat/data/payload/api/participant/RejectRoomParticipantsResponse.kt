/*
 * Models the reply to rejecting room participants: fields inherited from BaseResponse, a
 * BasicResponseData payload, and the reject response contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.api.BaseResponse
import com.peldavik.chat.data.payload.api.BasicResponseData
import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsResponseInterface

data class RejectRoomParticipantsResponse(val data: BasicResponseData) : BaseResponse(), RejectRoomParticipantsResponseInterface
