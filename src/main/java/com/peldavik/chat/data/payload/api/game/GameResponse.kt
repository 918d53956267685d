/*
 * Response for a single game, holding one game record under data.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.GetGameResponseInterface

data class GameResponse(
    val data : GameResponseDataQ
) : GetGameResponseInterface
