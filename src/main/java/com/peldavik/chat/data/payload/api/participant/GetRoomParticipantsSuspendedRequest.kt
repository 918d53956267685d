/*
 * Has the same room identifier and string map as the banned request and differs only in the
 * contract interface it implements.
 */
package com.peldavik.chat.data.payload.api.participant

import com.peldavik.chat.data.payload.contracts.GetRoomParticipantsSuspendedRequestInterface

data class GetRoomParticipantsSuspendedRequest(
    val roomId: String,
    val request: Map<String, String>
) : GetRoomParticipantsSuspendedRequestInterface
