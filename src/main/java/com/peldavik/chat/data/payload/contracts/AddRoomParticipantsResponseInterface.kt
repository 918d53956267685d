/*
 * Member-less marker type; implementing it adds no obligations to a class.
 */
package com.peldavik.chat.data.payload.contracts

interface AddRoomParticipantsResponseInterface
