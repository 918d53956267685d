/*
 * Member-less tag interface requiring no overrides from classes.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomParticipantResponseInterface
