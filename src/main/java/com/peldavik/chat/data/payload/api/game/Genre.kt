/*
 * Genre entry with an id, a name and an integer highlight flag.
 */
package com.peldavik.chat.data.payload.api.game

data class Genre(
    val id: Long,
    val name: String,
    val isHighlight: Int
)
