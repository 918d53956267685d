/*
 * Inner wrapper holding the game list, and it implements the same contract as its outer response.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.GetGamesResponseInterface

data class GamesResponseData(
    val data: List<GameResponseDataQ>
) : GetGamesResponseInterface
