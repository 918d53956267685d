/*
 * Hands every PlayerNumberType value, in declaration order, to the attached view, if any.
 */
package player.number

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.PlayerNumberType

class PlayerNumberPresenter : BasePresenterImpl<PlayerNumberView>() {

    fun loadPlayerNumbers() {
        view?.setPlayerNumbers(PlayerNumberType.values().toList())
    }
}
