/*
 * One game type entry, pairing an id with its type label.
 */
package com.peldavik.chat.data.payload.api.game

data class GameType(
    val id: Long,
    val type: String
)
