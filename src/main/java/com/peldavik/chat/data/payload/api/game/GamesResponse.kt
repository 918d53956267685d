/*
 * Game-list response, where the outer data object holds an inner data list of games.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.GetGamesResponseInterface

data class GamesResponse(
    val data: GamesResponseData
) : GetGamesResponseInterface
