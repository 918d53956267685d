/*
 * Declares an empty interface that adds a type but no behaviour.
 */
package com.peldavik.chat.data.payload.contracts

interface AddChatableParticipantsResponseInterface
