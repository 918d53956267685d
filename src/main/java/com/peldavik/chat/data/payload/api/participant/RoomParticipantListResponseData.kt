/*
 * Wraps the list of room participants found under the data key.
 */
package com.peldavik.chat.data.payload.api.participant

data class RoomParticipantListResponseData(
    val data: List<RoomParticipantResponseData>
)
