/*
 * Declares no members, so it serves purely as a tag type.
 */
package com.peldavik.chat.data.payload.contracts

interface AddChannelParticipantsResponseInterface
