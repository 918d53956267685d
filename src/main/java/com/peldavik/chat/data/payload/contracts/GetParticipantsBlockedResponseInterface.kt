/*
 * Member-less marker type with no methods to override.
 */
package com.peldavik.chat.data.payload.contracts

interface GetParticipantsBlockedResponseInterface
