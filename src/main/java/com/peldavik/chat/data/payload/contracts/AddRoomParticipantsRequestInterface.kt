/*
 * Declares no members; it only lets values be typed by it.
 */
package com.peldavik.chat.data.payload.contracts

interface AddRoomParticipantsRequestInterface
