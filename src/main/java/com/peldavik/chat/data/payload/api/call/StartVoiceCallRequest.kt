/*
 * Voice call request for a user, where strRandom defaults to null and, being a var, can be set
 * later.
 */
package com.peldavik.chat.data.payload.api.call

import com.peldavik.chat.data.payload.contracts.StartVoiceCallRequestInterface

data class StartVoiceCallRequest(
    val peldavikUserId: String,
    var strRandom: String? = null
) : StartVoiceCallRequestInterface
