/*
 * Member-less marker interface; implementers need write nothing for it.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomParticipantsResponseInterface
