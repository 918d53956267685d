/*
 * Declares an empty tag interface that adds no behaviour.
 */
package com.peldavik.chat.data.payload.contracts

interface GetParticipantsRequestJoinResponseInterface
