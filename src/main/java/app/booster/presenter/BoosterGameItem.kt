/*
 * Wraps one game record; the game adapter posts it on EventBus.
 */
package app.booster.presenter

import id.co.obrolia.domain.model.entity.booster.game.BoosterGameData

class BoosterGameItem(val game: BoosterGameData)
