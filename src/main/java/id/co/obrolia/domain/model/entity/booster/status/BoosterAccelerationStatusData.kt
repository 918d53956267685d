/*
 * Holds a booster acceleration status. The accelerated flag and package name are fixed at
 * construction. The game starts as null and is attached later through setGame.
 */
package id.co.obrolia.domain.model.entity.booster.status

import id.co.obrolia.domain.model.entity.game.boost.GameBoostAvailableData

class BoosterAccelerationStatusData(
    private val isAccelerated: Boolean = false,
    private val packageName: String? = null
) {
    private var game: GameBoostAvailableData? = null

    fun getGame(): GameBoostAvailableData? {
        return game
    }

    fun getPackageName(): String? {
        return packageName
    }

    fun isAccelerated(): Boolean {
        return isAccelerated
    }

    fun setGame(game: GameBoostAvailableData?) {
        this.game = game
    }
}
