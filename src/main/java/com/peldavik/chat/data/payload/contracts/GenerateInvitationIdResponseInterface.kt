/*
 * Member-less interface; implementing it adds no behaviour to classes.
 */
package com.peldavik.chat.data.payload.contracts

interface GenerateInvitationIdResponseInterface
