/*
 * Declares an empty interface usable purely as a tag.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelParticipantRequestInterface
