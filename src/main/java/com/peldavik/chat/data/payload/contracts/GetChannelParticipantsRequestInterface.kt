/*
 * Member-less interface, so implementers gain only this type.
 */
package com.peldavik.chat.data.payload.contracts

interface GetChannelParticipantsRequestInterface
