/*
 * Response to custom game creation, holding the created game record under data.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.CreateCustomGameResponseInterface

data class CreateCustomGameResponse(
    val data: GameResponseDataQ
) : CreateCustomGameResponseInterface
