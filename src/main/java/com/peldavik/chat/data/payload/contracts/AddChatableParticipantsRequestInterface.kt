/*
 * Member-less interface; implementers can be referenced through this type alone.
 */
package com.peldavik.chat.data.payload.contracts

interface AddChatableParticipantsRequestInterface
