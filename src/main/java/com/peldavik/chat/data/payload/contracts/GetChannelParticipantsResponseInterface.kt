/*
 * Declares no members; it marks implementing classes and nothing more.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelParticipantsResponseInterface
