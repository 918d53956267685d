/*
 * Member-less tag type; implementing it needs no class body.
 */
package com.peldavik.chat.data.payload.contracts

interface GetMentionResponseInterface
