/*
 * Empty interface adding a type but no methods or properties.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomParticipantsRequestInterface
