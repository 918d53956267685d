/*
 * Member-less interface; it marks implementers with this type only.
 */
package com.peldavik.chat.data.payload.contracts

interface GetJoinRoomRequestParticipantsRequestInterface
