package com.peldavik.chat.data.payload.api.dm

import com.peldavik.chat.data.payload.contracts.UnmuteDirectMessageRequestInterface

/**
 * Without SerializedName, Gson would use targetPeldavikUserId as the JSON key.
 */
data class UnmuteDirectMessageRequest(
    val targetPeldavikUserId: String
) : UnmuteDirectMessageRequestInterface
