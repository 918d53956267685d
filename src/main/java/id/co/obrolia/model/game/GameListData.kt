/*
 * Builds a GameListData page from either a regular game response or an esport game response. Each
 * item becomes GameData, and pagination is attached when the response carries it.
 */
package id.co.obrolia.model.game

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse
import id.co.obrolia.data.remote.response.game.GameResponse
import id.co.obrolia.model.BaseDataModelListV3
import id.co.obrolia.model.base.PaginationData

class GameListData : BaseDataModelListV3(), GameListDataMapper {
    var games: List<GameData>? = null

    /**
     * Returns null only when all four arguments are null. For example, (null, true, null, null)
     * still yields a loading instance with games and pagination left null.
     */
    override fun mapFromResponse(obj: Any?, b: Boolean?, s: String?, e: Throwable?) =
        if (obj != null || s != null || b != null || e != null) {
            GameListData().also { fict ->
                fict.apply {
                    isLoading = b ?: false
                    errorMessage = s
                    exception = e

                    // Only GameResponse carries pagination metadata here, so esport lists leave
                    // pagination null.
                    pagination = if (obj is GameResponse) {
                        PaginationData().mapFromPagination(obj.meta?.pagination)
                    } else null
                    games = when (obj) {
                        is GameResponse -> mapFromGameResponse(obj)
                        is EsportGamesResponse -> mapFromEsportResponse(obj)
                        else -> null
                    }
                }
            }
        } else null

    /**
     * A null response or null data yields null rather than an empty list.
     */
    fun mapFromEsportResponse(response: EsportGamesResponse?) =
        GameData().mapFromResponses(response?.data)


    fun mapFromGameResponse(response: GameResponse?) =
        GameData().mapFromResponses(response?.games)
}
