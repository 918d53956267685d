/*
 * Request body listing the user ids to reject; it also implements the reject-request contract.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.RejectRoomParticipantsRequestInterface

data class RejectRoomParticipantsBodyRequest(val userIds: List<String>) : RejectRoomParticipantsRequestInterface
