/*
 * Declares no members, so it serves purely as a marker.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomParticipantsBannedRequestInterface
