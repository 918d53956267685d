/*
 * Maps the esport games response to a list model that holds the state fields and the game list,
 * with each entry built by TournamentGameData.
 */
package id.co.obrolia.model.tournament_v3.game

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.model.BaseDataModelListV3

open class TournamentGameListData : BaseDataModelListV3(),
    TournamentGameListDataMapper {

    var gameList: List<TournamentGameData>? = null

    override fun mapFromResponse(
        response: EsportGamesResponse?,
        loading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): TournamentGameListData? {
        // When all four inputs are null there is nothing to map, so null is returned instead of a
        // model.
        if (response == null && errorMessage == null && exception == null && loading == null)
            return null

        val data = TournamentGameListData()
        data.exception = exception
        data.errorMessage = errorMessage
        data.isLoading = loading!!
        // With no response or no data, gameList stays null.
        data.gameList = TournamentGameData().mapFromResponse(list = response?.data)

        return data
    }
}
