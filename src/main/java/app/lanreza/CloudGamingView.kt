package app.lanreza

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.model.base.PaginationData
import id.co.obrolia.model.garviria.CloudGamingGameData

interface CloudGamingView : BasePresenterViewApi<@JvmSuppressWildcards Any> {

    fun showLoading(visible: Boolean)

    /**
     * Receives one page of games together with the pagination data returned with it.
     */
    fun showGames(games: List<CloudGamingGameData>, pagination: PaginationData)

    fun showError(message: String)

}
