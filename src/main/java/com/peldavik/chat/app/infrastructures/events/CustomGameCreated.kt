/*
 * Wraps one Game in a data class, so equality and copy follow that game.
 */
package com.peldavik.chat.app.infrastructures.events

import com.peldavik.chat.domain.Game

data class CustomGameCreated(val game: Game)
