/*
 * Turns esport game response items into game models, one at a time or as a list, where the list
 * form calls the single-item mapper once per element.
 */
package id.co.obrolia.model.tournament_v3.game

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse

class TournamentGameData(
    var gameId: String? = null,
    var name: String? = null,
    var image: String? = null,
    var logo: String? = null,
    var activeTournament: Int? = null,
    private var isSelected: Boolean = false
) : TournamentGameDataMapper {

    override fun mapFromResponse(
        games: EsportGamesResponse.Games?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentGameData {
        // Each call fills a new instance, so the receiver only does the mapping and its own fields
        // stay untouched.
        val data = TournamentGameData()
        data.gameId = games?.id
        data.name = games?.name
        data.image = games?.image
        data.logo = games?.logo
        data.activeTournament = games?.activeTournament

        return data
    }

    /**
     * A null list gives null, and an empty list gives an empty list.
     */
    fun mapFromResponse(
        list: List<EsportGamesResponse.Games>?
    ) = list?.asSequence()?.map {
        mapFromResponse(games = it)
    }?.toList()
}
