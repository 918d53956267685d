/*
 * Request body with a single required nonce string.
 */
package com.peldavik.chat.data.payload.api.auth

data class AuthRequest(
    val nonce: String
)
