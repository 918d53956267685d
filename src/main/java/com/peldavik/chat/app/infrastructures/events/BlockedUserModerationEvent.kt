/*
 * Event data class carrying a type string and a nullable peldavikUserId.
 */
package com.peldavik.chat.app.infrastructures.events

data class BlockedUserModerationEvent(
    val type: String,
    val peldavikUserId: String?
)
