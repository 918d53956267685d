/*
 * Empty interface, so implementing it requires no members.
 */
package com.peldavik.chat.data.payload.contracts

interface GetParticipantsSuspendedInterface
