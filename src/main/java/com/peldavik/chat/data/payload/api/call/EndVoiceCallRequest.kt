/*
 * Request body that names the user whose voice call is ending, typed by its contract interface.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.contracts.EndVoiceCallRequestInterface

data class EndVoiceCallRequest(
    val peldavikUserId: String
) : EndVoiceCallRequestInterface
