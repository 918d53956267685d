/*
 * Holds one GameInfoData privately and exposes no members of its own.
 */
package presenter

import id.co.obrolia.model.game_info.GameInfoData

class GameInfoHolder(private val data: GameInfoData)
