/*
 * Wraps the GameData that GameFollowingAdapter posts on EventBus when an unselected game is
 * clicked.
 */
package app.game2

import id.co.obrolia.model.game.GameData

class FollowGameEvent(val game: GameData)
