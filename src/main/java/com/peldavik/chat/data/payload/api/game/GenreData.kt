/*
 * Wrapper whose data key holds the list of genres for a game.
 */
package com.peldavik.chat.data.payload.api.game

data class GenreData(
    val data: List<Genre>
)
