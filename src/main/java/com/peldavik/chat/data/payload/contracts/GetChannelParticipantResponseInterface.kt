/*
 * Empty marker type; implementing it requires no code at all.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelParticipantResponseInterface
