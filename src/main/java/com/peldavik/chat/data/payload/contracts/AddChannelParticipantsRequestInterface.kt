/*
 * Empty interface; a class implementing it gains no methods or properties.
 */
package com.peldavik.chat.data.payload.contracts

interface AddChannelParticipantsRequestInterface
