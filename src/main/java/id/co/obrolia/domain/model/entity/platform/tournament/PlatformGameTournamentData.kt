/*
 * Groups a private list of platforms with a private, reassignable list of games, both empty by
 * default.
 */
package id.co.obrolia.domain.model.entity.platform.tournament

import id.co.obrolia.domain.model.entity.game.game.GameData
import id.co.obrolia.domain.model.entity.platform.PlatformData

class PlatformGameTournamentData(
    private val platforms: List<PlatformData> = listOf(),
    private var games: List<GameData> = listOf(),
)
