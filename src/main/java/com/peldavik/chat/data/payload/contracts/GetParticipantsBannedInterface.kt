/*
 * Empty interface; it only groups the classes implementing it.
 */
package com.peldavik.chat.data.payload.contracts

interface GetParticipantsBannedInterface
