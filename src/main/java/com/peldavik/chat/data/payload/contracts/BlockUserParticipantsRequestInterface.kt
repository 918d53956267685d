/*
 * Tag interface without members; it only marks implementing types.
 */
package com.peldavik.chat.data.payload.contracts

interface BlockUserParticipantsRequestInterface
