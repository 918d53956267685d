/*
 * Request naming the target user for a direct message mute call.
 */
package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.contracts.MuteDirectMessageRequestInterface

data class MuteDirectMessageRequest(
    val targetPeldavikUserId: String
) : MuteDirectMessageRequestInterface
