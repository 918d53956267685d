/*
 * Declares no members, so implementing it changes no class behaviour.
 */
package com.peldavik.chat.data.payload.contracts

interface BannedRoomParticipantRequestInterface
