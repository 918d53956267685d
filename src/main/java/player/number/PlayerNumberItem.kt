/*
 * Event carrying the tapped player-number option, posted on EventBus by the adapter.
 */
package player.number

import id.co.obrolia.constants.PlayerNumberType

class PlayerNumberItem(val data: PlayerNumberType)
