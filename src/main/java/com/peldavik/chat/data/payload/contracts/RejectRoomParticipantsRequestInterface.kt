package com.peldavik.chat.data.payload.contracts

/**
 * Marker for the payload types of this request or response; it has no members.
 */
interface RejectRoomParticipantsRequestInterface
