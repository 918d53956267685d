/*
 * Empty interface; implementers expose nothing new through this type.
 */
package com.peldavik.chat.data.payload.contracts

interface BlockUserParticipantsResponseInterface
