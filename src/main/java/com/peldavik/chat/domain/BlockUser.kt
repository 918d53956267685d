/*
 * Immutable record pairing a blocked id and a blocker id with two flags.
 */
package com.peldavik.chat.domain

data class BlockUser(
    val blockedId: String,
    val blockerId: String,
    val status: Boolean,
    val isAllowedChat: Boolean,
)
