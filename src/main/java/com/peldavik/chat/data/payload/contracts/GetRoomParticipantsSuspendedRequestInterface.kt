/*
 * Declares an empty interface that only tags implementing classes.
 */
package com.peldavik.chat.data.payload.contracts

interface GetRoomParticipantsSuspendedRequestInterface
