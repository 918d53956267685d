/*
 * Turns tournament search filters into a TournamentSearchRequest, sends it through
 * SearchInteractor and translates the interactor callbacks into TournamentListView calls. The
 * presenter registers itself as both callbacks, and each callback acts only when the state object
 * is a SearchTournamentListData, so other payloads are ignored. A null view means callbacks are
 * dropped, apart from showTournaments, which uses a safe call.
 */
package app.tournament

import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.constants.SortType
import id.co.obrolia.data.remote.request.tournament.search.TournamentSearchRequest
import id.co.obrolia.model.game.GameData
import id.co.obrolia.model.platform_v3.PlatformData
import id.co.obrolia.model.search_global.SearchTournamentListData
import id.co.obrolia.model.tournament_v3.region_v3.RegionData
import id.co.obrolia.model.tournament_v3.status_filter.StatusTournamentData

import app.interactor3.GameInfoCallback
import app.interactor3.SearchInteractor

import app.collection.InteractorCallback

class SearchTournamentPresenter: BasePresenterImpl<TournamentListView>(),
    InteractorCallback, GameInfoCallback {

    /**
     * The presenter is passed twice, as InteractorCallback and as GameInfoCallback.
     */
    private val searchRepository = SearchInteractor(this, this)

    fun searchTournaments(
        keyword: String?,
        platform: PlatformData?,
        game: GameData?,
        region: RegionData?,
        sort: SortType?,
        status: StatusTournamentData?,
        currentPage: Int,
        limit: Int
    ) {
        // A new empty result holder is passed to the interactor with each request; the callbacks
        // later check for this type.
        val tournamentSearchDataResponse = SearchTournamentListData()
        val tournamentSearchRequest = TournamentSearchRequest()
        tournamentSearchRequest.keyword = keyword
        tournamentSearchRequest.page = currentPage
        // A missing platform, game or region leaves its id null on the request.
        tournamentSearchRequest.platformId =
            if (platform != null) platform.platformId else null
        tournamentSearchRequest.gameId = if (game != null) game.gameId else null
        tournamentSearchRequest.regionId = if (region != null) region.regionId else null
        tournamentSearchRequest.sortType = sort
        tournamentSearchRequest.statusType = status
        tournamentSearchRequest.limit = limit
        searchRepository.searchTournaments(tournamentSearchDataResponse, tournamentSearchRequest)
    }

    /**
     * A null errorMessage is shown as an empty string.
     */
    override fun onClientFailure(clientFailureState: Any) {
        if (clientFailureState is SearchTournamentListData) {
            if (view != null) {
                view?.showError(
                    clientFailureState.errorMessage.orEmpty()
                )
            }
        }
    }

    override fun onFailure(failureState: Any) {
        if (failureState is SearchTournamentListData) {
            if (view != null) {
                view?.showError(
                    failureState.errorMessage.orEmpty()
                )
            }
        }
    }

    /**
     * The loading flag is carried on the same result object, so one callback handles both starting
     * and stopping the loading state.
     */
    override fun onLoading(data: Any?) {
        if (data is SearchTournamentListData) {
            if (view != null) {
                view?.showLoading(data.isLoading)
            }
        }
    }

    override fun onSuccess(data: Any?) {
        if (data is SearchTournamentListData) {
            showSearchResult(data)
        }
    }

    private fun showSearchResult(response: SearchTournamentListData) {
        // A null or empty list shows the empty state; otherwise the list is copied to a mutable
        // list and passed with its pagination.
        if (response.data.isNullOrEmpty()) {
            if (view != null) {
                view?.showEmpty()
            }
        } else {
            view?.showTournaments(response.data?.toMutableList(), response.pagination)
        }
    }

}
