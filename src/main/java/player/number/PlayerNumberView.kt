/*
 * Declares the view callback that receives the player-number options to display.
 */
package player.number

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.constants.PlayerNumberType

interface PlayerNumberView : BasePresenterViewApi<Any> {

    fun setPlayerNumbers(items: List<PlayerNumberType>)
}
