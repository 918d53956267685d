/*
 * Wrapper for a JSON object whose data key holds the list of game types.
 */
package com.peldavik.chat.data.payload.api.game

data class GameTypeData(
    val data: List<GameType>
)
