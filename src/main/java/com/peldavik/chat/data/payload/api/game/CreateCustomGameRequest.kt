/*
 * Request body for creating a custom game, carrying only its name.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.contracts.CreateCustomGameRequestInterface

data class CreateCustomGameRequest(val name: String) : CreateCustomGameRequestInterface
